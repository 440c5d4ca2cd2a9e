package com.elroza.carapp.dao.insurancecompany;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Session holding the InsuranceCompany DAO.
 *
 */
public class InsuranceCompanyDaoSession extends AbstractDaoSession {
	private final DaoConfig insuranceCompanyDaoConfig;
	private final InsuranceCompanyDao insuranceCompanyDao;

	public InsuranceCompanyDaoSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);
		// Map.get returns null when there is no InsuranceCompanyDao key. Calling clone() on that null
		// then throws NullPointerException, so the session cannot be built.
		insuranceCompanyDaoConfig = daoConfigMap.get(InsuranceCompanyDao.class).clone();
		insuranceCompanyDaoConfig.initIdentityScope(identityScopeType);

		insuranceCompanyDao = new InsuranceCompanyDao(insuranceCompanyDaoConfig, this);

		registerDao(InsuranceCompany.class, insuranceCompanyDao);
	}

	public InsuranceCompanyDao getInsuranceCompanyDao() {
		return insuranceCompanyDao;
	}

}
