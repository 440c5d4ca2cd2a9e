/*
 * Session holding one CustomerServiceDao built on its own copy of the master's config, so its
 * identity scope is separate from other sessions.
 */
package com.elroza.carapp.dao.customerservice;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/** 管理所有DAO */
public class CustomerServiceDaoSession extends AbstractDaoSession {

	private final CustomerServiceDao customerServiceDao;

	private final DaoConfig daoConfig;

	public CustomerServiceDaoSession(SQLiteDatabase db, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);

		// Cloning before initIdentityScope keeps the scope off the shared map entry; the map must
		// already hold CustomerServiceDao.class, as registered by the master.
		daoConfig = daoConfigMap.get(CustomerServiceDao.class).clone();
		daoConfig.initIdentityScope(type);

		customerServiceDao = new CustomerServiceDao(daoConfig, this);

		// Registering lets generic session calls route CustomerService objects to this DAO.
		registerDao(CustomerService.class, customerServiceDao);
	}

	public CustomerServiceDao getCustomerServiceDao() {
		return customerServiceDao;
	}
}
