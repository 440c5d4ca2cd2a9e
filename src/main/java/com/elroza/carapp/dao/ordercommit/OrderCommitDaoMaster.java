package com.elroza.carapp.dao.ordercommit;

import android.database.sqlite.SQLiteDatabase;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/ 
public class OrderCommitDaoMaster extends a.a.a.b_2 {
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
		a(OrderCommitDao.class);
	}

	public OrderCommitDaoSession createDaoSession() {
		return new OrderCommitDaoSession(a_3, a.a.a.a.d.Session, c);
	}

}
