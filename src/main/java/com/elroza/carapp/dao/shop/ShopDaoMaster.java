package com.elroza.carapp.dao.shop;

import android.database.sqlite.SQLiteDatabase;

public class ShopDaoMaster extends a.a.a.b_2 {

    public ShopDaoMaster(SQLiteDatabase database) {
        // Schema version 1, matching ShopOpenHelper. It counts separately from the report schema's
        // version 5.
        super(database, 1);
        this.a(ShopDao.class);
    }

    public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
        ShopDao.createTable(database, ifNotExists);
    }

    public static void dropTable(SQLiteDatabase database, boolean ifExists) {
        ShopDao.dropTable(database, ifExists);
    }

    public ShopDaoSession newSession() {
        return new ShopDaoSession(this.a_3, a.a.a.a.d.Session, this.c);
    }
}
