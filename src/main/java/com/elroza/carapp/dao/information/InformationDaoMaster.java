/*
 * Entry point for the information schema at version 5. Static methods forward table creation and
 * dropping to InformationDao. An instance wraps an open database, registers that DAO class, and
 * creates sessions that share its config map.
 */
package com.elroza.carapp.dao.information;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 数据库 */
public class InformationDaoMaster extends AbstractDaoMaster {

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		InformationDao.createTable(db, ifNotExists);
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		InformationDao.dropTable(db, ifExists);
	}

	public InformationDaoMaster(SQLiteDatabase db) {
		super(db, 5);
		registerDaoClass(InformationDao.class);
	}

	public InformationDaoSession newSession() {
		// The default session caches entities with a session-scoped identity scope.
		return new InformationDaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public InformationDaoSession newSession(IdentityScopeType type) {
		return new InformationDaoSession(db, type, daoConfigMap);
	}
}
