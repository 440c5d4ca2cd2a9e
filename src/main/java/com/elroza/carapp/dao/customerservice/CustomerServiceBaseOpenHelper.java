/*
 * Base SQLite helper fixed at schema version 1. On a fresh database it creates the
 * CUSTOMER_SERVICE table and its index through the DAO master, and it leaves upgrades to a
 * subclass.
 */
package com.elroza.carapp.dao.customerservice;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/** 数据库 */ 
public abstract class CustomerServiceBaseOpenHelper extends SQLiteOpenHelper {

    public CustomerServiceBaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 1);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 1");
        // Passing false is enough because onCreate runs only when the database is new.
        CustomerServiceDaoMaster.createTable(db, false);
    }
    
}
