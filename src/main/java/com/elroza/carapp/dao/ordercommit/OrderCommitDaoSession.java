/*
 * Per-session holder for the order commit DAO. It copies the master's OrderCommitDao config, gives
 * the copy its own identity scope, builds the DAO on it and registers it under the OrderCommit
 * entity class.
 */
package com.elroza.carapp.dao.ordercommit;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Session holding the OrderCommit DAO.
 *
 */
public class OrderCommitDaoSession extends AbstractDaoSession {
	private final DaoConfig orderCommitDaoConfig;
	private final OrderCommitDao orderCommitDao;

	public OrderCommitDaoSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);
		// Cloning gives this session a private config, so setting its identity scope leaves the
		// master's shared map unchanged; without an OrderCommitDao entry, get returns null and
		// clone throws NullPointerException.
		orderCommitDaoConfig = daoConfigMap.get(OrderCommitDao.class).clone();
		orderCommitDaoConfig.initIdentityScope(identityScopeType);

		orderCommitDao = new OrderCommitDao(orderCommitDaoConfig, this);

		// Lets the session's generic entity operations find this DAO by the OrderCommit class.
		registerDao(OrderCommit.class, orderCommitDao);
	}

	public OrderCommitDao getOrderCommitDao() {
		return orderCommitDao;
	}

}
