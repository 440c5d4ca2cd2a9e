/*
 * Session owning one InformationDao built on its own clone of the master's config, so identity
 * caching is per session.
 */
package com.elroza.carapp.dao.information;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/** 管理所有DAO */
public class InformationDaoSession extends AbstractDaoSession {

	private final InformationDao informationDao;

	private final DaoConfig daoConfig;

	public InformationDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);

		// Clone first so that initIdentityScope changes only this session's copy; the map must
		// hold InformationDao.class.
		daoConfig = daoConfigMap.get(InformationDao.class).clone();
		daoConfig.initIdentityScope(type);

		informationDao = new InformationDao(daoConfig, this);

		// Maps Information objects to this DAO for generic session calls.
		registerDao(Information.class, informationDao);
	}

	public InformationDao getInformationDao() {
		return informationDao;
	}

}
