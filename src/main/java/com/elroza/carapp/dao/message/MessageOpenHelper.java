/*
 * Concrete open helper whose upgrade discards every stored message, dropping the MESSAGE table and
 * recreating it empty at the new schema version.
 */
package com.elroza.carapp.dao.message;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * WARNING: Drops all tables on upgrade.
 */ 
public class MessageOpenHelper extends MessageBaseOpenHelper {

	public MessageOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
		// true adds IF EXISTS, so an upgrade on a file without the table still succeeds.
		MessageDaoMaster.dropAllTables(db, true);
		// Rebuilds through the base onCreate, so the new table matches a fresh install.
		onCreate(db);
	}
}
