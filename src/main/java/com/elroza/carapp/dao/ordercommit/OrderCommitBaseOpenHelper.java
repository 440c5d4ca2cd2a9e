/*
 * Abstract SQLiteOpenHelper for the order commit database, opened at
 * OrderCommitDaoMaster.SCHEMA_VERSION; onCreate builds the table on a new file, and subclasses
 * must supply onUpgrade.
 */
package com.elroza.carapp.dao.ordercommit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class OrderCommitBaseOpenHelper extends SQLiteOpenHelper {

	public OrderCommitBaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory, OrderCommitDaoMaster.SCHEMA_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("greenDAO", "Creating tables for schema version " + OrderCommitDaoMaster.SCHEMA_VERSION);
		// false omits IF NOT EXISTS, so an existing ORDER_COMMIT table makes this fail.
		OrderCommitDaoMaster.createAllTables(db, false);
	}
}
