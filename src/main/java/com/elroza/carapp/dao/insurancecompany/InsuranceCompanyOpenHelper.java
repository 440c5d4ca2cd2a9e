/*
 * Concrete open helper whose upgrade discards all stored insurance company rows, dropping the
 * table and recreating it empty at the new schema version.
 */
package com.elroza.carapp.dao.insurancecompany;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * WARNING: Drops all tables on upgrade.
 */ 
public class InsuranceCompanyOpenHelper extends InsuranceCompanyBaseOpenHelper {

	public InsuranceCompanyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
		// true adds IF EXISTS, so upgrading a file that lacks the table does not fail.
		InsuranceCompanyDaoMaster.dropAllTables(db, true);
		// Reuses the base onCreate so the rebuilt table matches a fresh install.
		onCreate(db);
	}
}
