package com.elroza.carapp.dao.ordercommit;

import android.database.sqlite.SQLiteDatabase;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/ 
public class OrderCommitDaoMaster extends AbstractDaoMaster {
	/**
	 * The open helpers hand this to SQLiteOpenHelper. A file created at version 1 is upgraded by
	 * dropping ORDER_COMMIT and all its rows.
	 */
	public static final int SCHEMA_VERSION = 2;

	/** Creates underlying database table using DAOs. */
	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		OrderCommitDao.createTable(db, ifNotExists);
	}
	
	/** Drops underlying database table using DAOs. */
	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		OrderCommitDao.dropTable(db, ifExists);
	}

	public OrderCommitDaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(OrderCommitDao.class);
	}

	public OrderCommitDaoSession newSession() {
		return new OrderCommitDaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public OrderCommitDaoSession newSession(IdentityScopeType type) {
		return new OrderCommitDaoSession(db, type, daoConfigMap);
	}
}
