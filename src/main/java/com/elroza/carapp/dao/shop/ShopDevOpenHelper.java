/*
 * Development open helper that handles any shop schema version change by dropping the SHOP table
 * and building it again empty.
 */
package com.elroza.carapp.dao.shop;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ShopDevOpenHelper
extends ShopOpenHelper {
    public ShopDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
        super(context, name, cursorFactory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // IF EXISTS lets the drop succeed even if the table is absent; all existing shop rows are
        // lost before onCreate recreates the table.
        ShopDaoMaster.dropTable(database, true);
        this.onCreate(database);
    }
}
