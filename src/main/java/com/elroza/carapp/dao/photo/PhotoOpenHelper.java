package com.elroza.carapp.dao.photo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/** Opens the photo database; an upgrade drops the table. */
public class PhotoOpenHelper extends SQLiteOpenHelper {

	public PhotoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory, PhotoDaoMaster.SCHEMA_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("greenDAO", "Creating tables for schema version " + PhotoDaoMaster.SCHEMA_VERSION);
		PhotoDaoMaster.createTable(db, false);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
		PhotoDaoMaster.dropTable(db, true);
		onCreate(db);
	}
}
