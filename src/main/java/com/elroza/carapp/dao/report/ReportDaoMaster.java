/*
 * Entry point for the report database: wraps an open SQLiteDatabase under schema version 5,
 * registers ReportDao, and hands out ReportDaoSession objects that share its DAO configuration.
 * The static create and drop methods only forward to ReportDao and are what the open helpers call.
 */
package com.elroza.carapp.dao.report;

import android.database.sqlite.SQLiteDatabase;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class ReportDaoMaster extends AbstractDaoMaster {

    public ReportDaoMaster(SQLiteDatabase database) {
        // Version 5 here must stay equal to the version ReportOpenHelper passes to
        // SQLiteOpenHelper, or the two disagree about the schema.
        super(database, 5);
        // Registering the DAO class puts its config into daoConfigMap, which ReportDaoSession
        // later looks up by ReportDao.class.
        registerDaoClass(ReportDao.class);
    }

    public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
        ReportDao.createTable(database, ifNotExists);
    }

    public static void dropTable(SQLiteDatabase database, boolean ifExists) {
        ReportDao.dropTable(database, ifExists);
    }

    public ReportDaoSession newSession() {
        // The no-argument form defaults to a Session identity scope, so entities loaded through
        // one session are cached per key within it.
        return new ReportDaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public ReportDaoSession newSession(IdentityScopeType type) {
        return new ReportDaoSession(this.db, type, this.daoConfigMap);
    }
}
