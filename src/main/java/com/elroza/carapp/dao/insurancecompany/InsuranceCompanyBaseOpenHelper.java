/*
 * Abstract SQLiteOpenHelper for the insurance company database, opened at
 * InsuranceCompanyDaoMaster.SCHEMA_VERSION; onCreate builds the schema on a new file, and
 * subclasses must supply onUpgrade.
 */
package com.elroza.carapp.dao.insurancecompany;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class InsuranceCompanyBaseOpenHelper extends SQLiteOpenHelper {

	public InsuranceCompanyBaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory, InsuranceCompanyDaoMaster.SCHEMA_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("greenDAO", "Creating tables for schema version " + InsuranceCompanyDaoMaster.SCHEMA_VERSION);
		// Passing false omits IF NOT EXISTS, so onCreate fails if the table is already present.
		InsuranceCompanyDaoMaster.createAllTables(db, false);
	}
}
