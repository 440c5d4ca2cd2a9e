package com.elroza.carapp.dao.photo;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/** Session holding the Photo DAO. */
public class PhotoDaoSession extends AbstractDaoSession {

	private final PhotoDao photoDao;

	public PhotoDaoSession(SQLiteDatabase db, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);
		DaoConfig daoConfig = daoConfigMap.get(PhotoDao.class).clone();
		daoConfig.initIdentityScope(type);
		photoDao = new PhotoDao(daoConfig, this);
		registerDao(Photo.class, photoDao);
	}

	public PhotoDao getPhotoDao() {
		return photoDao;
	}
}
