/*
 * Per-session holder for the message DAO. It copies the master's MessageDao config, gives the copy
 * its own identity scope, builds the DAO on it and registers it under the Message entity class.
 */
package com.elroza.carapp.dao.message;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Session holding the Message DAO.
 *
 */
public class MessageDaoSession extends AbstractDaoSession {
	private final DaoConfig messageDaoConfig;
	private final MessageDao messageDao;

	public MessageDaoSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);
		// Cloning gives this session a private config, so initIdentityScope below does not alter
		// the master's shared map; a missing MessageDao entry makes get return null and clone
		// throw NullPointerException.
		messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
		messageDaoConfig.initIdentityScope(identityScopeType);

		messageDao = new MessageDao(messageDaoConfig, this);

		// Lets the session's generic entity operations find this DAO by the Message class.
		registerDao(Message.class, messageDao);
	}

	public MessageDao getMessageDao() {
		return messageDao;
	}

}
