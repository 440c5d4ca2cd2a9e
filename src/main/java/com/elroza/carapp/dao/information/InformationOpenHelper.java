/*
 * Concrete helper that handles any version change by dropping the information table and rebuilding
 * it, which discards stored rows.
 */
package com.elroza.carapp.dao.information;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class InformationOpenHelper extends InformationBaseOpenHelper {

	public InformationOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
		// IF EXISTS keeps the drop from failing when the table is absent.
		InformationDaoMaster.dropTable(db, true);
		onCreate(db);
	}

}
