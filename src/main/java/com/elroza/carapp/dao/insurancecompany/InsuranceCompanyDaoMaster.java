/*
 * Ties the insurance company schema together: static helpers create or drop its table through
 * InsuranceCompanyDao. An instance wraps an open database, registers that DAO class in the
 * inherited config map, and builds sessions from that map.
 */
package com.elroza.carapp.dao.insurancecompany;

import android.database.sqlite.SQLiteDatabase;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/ 
public class InsuranceCompanyDaoMaster extends AbstractDaoMaster {
	/**
	 * InsuranceCompanyBaseOpenHelper passes this to SQLiteOpenHelper, so raising it triggers
	 * InsuranceCompanyOpenHelper.onUpgrade on existing files.
	 */
	public static final int SCHEMA_VERSION = 1;

	/** Creates underlying database table using DAOs. */
	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		InsuranceCompanyDao.createTable(db, ifNotExists);
	}
	
	/** Drops underlying database table using DAOs. */
	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		InsuranceCompanyDao.dropTable(db, ifExists);
	}

	public InsuranceCompanyDaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		// newSession looks this class up in daoConfigMap, so the registration must come before any
		// session is built.
		registerDaoClass(InsuranceCompanyDao.class);
	}

	public InsuranceCompanyDaoSession newSession() {
		// Uses IdentityScopeType.Session; the overload below lets the caller pick another scope.
		return new InsuranceCompanyDaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public InsuranceCompanyDaoSession newSession(IdentityScopeType type) {
		return new InsuranceCompanyDaoSession(db, type, daoConfigMap);
	}
}
