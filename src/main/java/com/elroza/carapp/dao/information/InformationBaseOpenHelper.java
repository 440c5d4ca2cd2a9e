/*
 * Base SQLite helper fixed at schema version 5, the same number InformationDaoMaster passes. A new
 * database gets its table through the DAO master, and version changes are left to the subclass.
 */
package com.elroza.carapp.dao.information;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/** 数据库 */
public abstract class InformationBaseOpenHelper extends SQLiteOpenHelper {

	public InformationBaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory, 5);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("greenDAO", "Creating tables for schema version 5");
		InformationDaoMaster.createTable(db, false);
	}

}
