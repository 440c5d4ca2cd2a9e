/*
 * Per-session access to the single ReportDao: takes the master's config map, copies the ReportDao
 * config, applies the requested identity scope to that copy, and builds the DAO bound to this
 * session.
 */
package com.elroza.carapp.dao.report;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class ReportDaoSession extends AbstractDaoSession {
    private final DaoConfig daoConfig;
    private final ReportDao reportDao;

    public ReportDaoSession(SQLiteDatabase database, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(database);
        // Cloning keeps the identity scope set below private to this session, so the master's
        // shared config and other sessions are left untouched.
        this.daoConfig = daoConfigMap.get(ReportDao.class).clone();
        this.daoConfig.initIdentityScope(identityScopeType);
        this.reportDao = new ReportDao(this.daoConfig, this);
        // Registering under Report.class lets the generic session methods route Report entities to
        // this DAO.
        this.registerDao(Report.class, this.reportDao);
    }

    public ReportDao getReportDao() {
        return this.reportDao;
    }
}
