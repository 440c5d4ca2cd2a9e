package com.elroza.carapp.dao.report;

import android.database.sqlite.SQLiteDatabase;

public class ReportDaoMaster extends a.a.a.b_2 {

    /**
     * Schema version 5, the same number ReportOpenHelper hands to SQLiteOpenHelper. ReportDao is
     * the only DAO class passed in.
     */
    public ReportDaoMaster(SQLiteDatabase database) {
        super(database, 5);
        a(ReportDao.class);
    }

    public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
        ReportDao.createTable(database, ifNotExists);
    }

    public static void dropTable(SQLiteDatabase database, boolean ifExists) {
        ReportDao.dropTable(database, ifExists);
    }

    public ReportDaoSession newSession() {
        return new ReportDaoSession(this.a_3, a.a.a.a.d.Session, this.c);
    }
}
