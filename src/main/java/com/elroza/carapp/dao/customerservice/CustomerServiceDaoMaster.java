/*
 * Entry point for the CUSTOMER_SERVICE schema at version 1. Static helpers forward table creation
 * and dropping to the DAO. Each instance wraps an open database, registers the DAO class, and
 * hands out sessions that share its config map.
 */
package com.elroza.carapp.dao.customerservice;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 数据库 */
public class CustomerServiceDaoMaster extends AbstractDaoMaster {

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		CustomerServiceDao.createTable(db, ifNotExists);
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		CustomerServiceDao.dropTable(db, ifExists);
	}

	public CustomerServiceDaoMaster(SQLiteDatabase db) {
		super(db, 1);
		registerDaoClass(CustomerServiceDao.class);

	}

	public CustomerServiceDaoSession newSession() {
		// The default session caches entities with a session-scoped identity scope.
		return new CustomerServiceDaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public CustomerServiceDaoSession newSession(IdentityScopeType type) {
		return new CustomerServiceDaoSession(db, type, daoConfigMap);
	}
}
