/*
 * Entry point for the shop database: wraps an open SQLiteDatabase under schema version 1,
 * registers ShopDao, and creates ShopDaoSession objects from its DAO configs. The static create
 * and drop methods only forward to ShopDao for the open helpers.
 */
package com.elroza.carapp.dao.shop;

import android.database.sqlite.SQLiteDatabase;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class ShopDaoMaster extends AbstractDaoMaster {

    public ShopDaoMaster(SQLiteDatabase database) {
        // Schema version 1 must match the version ShopOpenHelper gives SQLiteOpenHelper.
        super(database, 1);
        this.registerDaoClass(ShopDao.class);
    }

    public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
        ShopDao.createTable(database, ifNotExists);
    }

    public static void dropTable(SQLiteDatabase database, boolean ifExists) {
        ShopDao.dropTable(database, ifExists);
    }

    public ShopDaoSession newSession() {
        // Defaults to a Session identity scope, caching loaded Shop entities per key for the life
        // of the session.
        return new ShopDaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public ShopDaoSession newSession(IdentityScopeType type) {
        return new ShopDaoSession(this.db, type, this.daoConfigMap);
    }
}
