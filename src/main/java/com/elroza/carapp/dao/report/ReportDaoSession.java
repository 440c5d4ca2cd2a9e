package com.elroza.carapp.dao.report;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class ReportDaoSession extends a.a.a.c_2 {
    private final a.a.a.b.a_2 daoConfig;
    private final ReportDao reportDao;

    public ReportDaoSession(SQLiteDatabase database, a.a.a.a.d identityScopeType, Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> daoConfigMap) {
        super(database);
        // Map.get returns null when ReportDao is missing from the map, so an unregistered DAO
        // fails here with NullPointerException.
        this.daoConfig = daoConfigMap.get(ReportDao.class).a();
        this.daoConfig.a(identityScopeType);
        this.reportDao = new ReportDao(this.daoConfig, this);
        this.a(Report.class, this.reportDao);
    }

    public ReportDao getReportDao() {
        return this.reportDao;
    }
}
