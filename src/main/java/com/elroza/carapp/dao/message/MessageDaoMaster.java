package com.elroza.carapp.dao.message;

import android.database.sqlite.SQLiteDatabase;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
*/ 
public class MessageDaoMaster extends AbstractDaoMaster {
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
		registerDaoClass(MessageDao.class);
	}

	public MessageDaoSession newSession() {
		return new MessageDaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public MessageDaoSession newSession(IdentityScopeType type) {
		return new MessageDaoSession(db, type, daoConfigMap);
	}
}
