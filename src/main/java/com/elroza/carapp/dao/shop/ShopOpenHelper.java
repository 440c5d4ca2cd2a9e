/*
 * Base SQLiteOpenHelper for the shop database at schema version 1; it creates the SHOP table and
 * its index for a new database, and subclasses supply onUpgrade.
 */
package com.elroza.carapp.dao.shop;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class ShopOpenHelper
extends SQLiteOpenHelper {
    public ShopOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
        super(context, name, cursorFactory, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        Log.i("greenDAO", "Creating tables for schema version 1");
        // Passing false means the CREATE fails if SHOP already exists, which relies on onCreate
        // running only for a new database.
        ShopDaoMaster.createTable(database, false);
    }
}
