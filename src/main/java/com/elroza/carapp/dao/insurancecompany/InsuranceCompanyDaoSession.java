package com.elroza.carapp.dao.insurancecompany;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Session holding the InsuranceCompany DAO.
 *
 */
public class InsuranceCompanyDaoSession extends a.a.a.c_2 {
	private final a.a.a.b.a_2 insuranceCompanyDaoConfig;
	private final InsuranceCompanyDao insuranceCompanyDao;

	public InsuranceCompanyDaoSession(SQLiteDatabase db, a.a.a.a.d identityScopeType, Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> daoConfigMap) {
		super(db);
		// Map.get returns null when there is no InsuranceCompanyDao key. Calling a() on that null
		// then throws NullPointerException, so the session cannot be built.
		insuranceCompanyDaoConfig = daoConfigMap.get(InsuranceCompanyDao.class).a();
		insuranceCompanyDaoConfig.a(identityScopeType);

		insuranceCompanyDao = new InsuranceCompanyDao(insuranceCompanyDaoConfig, this);

		a(InsuranceCompany.class, insuranceCompanyDao);
	}

	public InsuranceCompanyDao getInsuranceCompanyDao() {
		return insuranceCompanyDao;
	}

}
