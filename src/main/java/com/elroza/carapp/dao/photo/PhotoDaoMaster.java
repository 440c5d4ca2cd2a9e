package com.elroza.carapp.dao.photo;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** Master of the photo database (schema version 1): knows PhotoDao. */
public class PhotoDaoMaster extends AbstractDaoMaster {

	public static final int SCHEMA_VERSION = 1;

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		PhotoDao.createTable(db, ifNotExists);
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		PhotoDao.dropTable(db, ifExists);
	}

	public PhotoDaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(PhotoDao.class);
	}

	@Override
	public PhotoDaoSession newSession() {
		return newSession(IdentityScopeType.Session);
	}

	@Override
	public PhotoDaoSession newSession(IdentityScopeType type) {
		return new PhotoDaoSession(db, type, daoConfigMap);
	}
}
