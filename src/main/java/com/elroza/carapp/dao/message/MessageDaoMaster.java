package com.elroza.carapp.dao.message;

import android.database.sqlite.SQLiteDatabase;

/**
 * Master of DAO (schema version 3): knows all DAOs.
*/ 
public class MessageDaoMaster extends a.a.a.b_2 {
	/**
	 * At 3, a database file created with a lower version runs MessageOpenHelper.onUpgrade when
	 * opened, which drops MESSAGE and every stored message.
	 */
	public static final int SCHEMA_VERSION = 3;

	/** Creates underlying database table using DAOs. */
	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		MessageDao.createTable(db, ifNotExists);
	}
	
	/** Drops underlying database table using DAOs. */
	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		MessageDao.dropTable(db, ifExists);
	}

	public MessageDaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		a(MessageDao.class);
	}

	public MessageDaoSession createDaoSession() {
		return new MessageDaoSession(a_3, a.a.a.a.d.Session, c);
	}

}
