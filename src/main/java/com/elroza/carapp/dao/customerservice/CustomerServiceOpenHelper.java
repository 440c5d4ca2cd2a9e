/*
 * Concrete helper whose upgrade path drops the CUSTOMER_SERVICE table and recreates it, so any
 * stored rows are lost on a version change.
 */
package com.elroza.carapp.dao.customerservice;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class CustomerServiceOpenHelper extends CustomerServiceBaseOpenHelper {

    public CustomerServiceOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // true adds IF EXISTS, so the drop succeeds even when the table is absent.
        CustomerServiceDaoMaster.dropTable(db, true);
        onCreate(db);
    }

}
