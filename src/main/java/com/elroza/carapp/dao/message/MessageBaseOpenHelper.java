/*
 * Abstract SQLiteOpenHelper for the message database, opened at MessageDaoMaster.SCHEMA_VERSION;
 * onCreate builds the table on a new file, and subclasses must supply onUpgrade.
 */
package com.elroza.carapp.dao.message;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class MessageBaseOpenHelper extends SQLiteOpenHelper {

	public MessageBaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory, MessageDaoMaster.SCHEMA_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("greenDAO", "Creating tables for schema version " + MessageDaoMaster.SCHEMA_VERSION);
		// false omits IF NOT EXISTS, so an existing MESSAGE table makes this fail.
		MessageDaoMaster.createAllTables(db, false);
	}
}
