package com.elroza.carapp.dao.ordercommit;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Session holding the OrderCommit DAO.
 *
 */
public class OrderCommitDaoSession extends a.a.a.c_2 {
	private final a.a.a.b.a_2 orderCommitDaoConfig;
	private final OrderCommitDao orderCommitDao;

	public OrderCommitDaoSession(SQLiteDatabase db, a.a.a.a.d identityScopeType, Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> daoConfigMap) {
		super(db);
		// Without an OrderCommitDao key, Map.get returns null, and the call on it throws
		// NullPointerException, so no session is created.
		orderCommitDaoConfig = daoConfigMap.get(OrderCommitDao.class).a();
		orderCommitDaoConfig.a(identityScopeType);

		orderCommitDao = new OrderCommitDao(orderCommitDaoConfig, this);

		a(OrderCommit.class, orderCommitDao);
	}

	public OrderCommitDao getOrderCommitDao() {
		return orderCommitDao;
	}

}
