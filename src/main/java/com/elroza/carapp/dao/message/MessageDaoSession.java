package com.elroza.carapp.dao.message;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Session holding the Message DAO.
 *
 */
public class MessageDaoSession extends a.a.a.c_2 {
	private final a.a.a.b.a_2 messageDaoConfig;
	private final MessageDao messageDao;

	public MessageDaoSession(SQLiteDatabase db, a.a.a.a.d identityScopeType, Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> daoConfigMap) {
		super(db);
		// Map.get returns null without a MessageDao key. The call on it then throws
		// NullPointerException before any DAO exists.
		messageDaoConfig = daoConfigMap.get(MessageDao.class).a();
		messageDaoConfig.a(identityScopeType);

		messageDao = new MessageDao(messageDaoConfig, this);

		a(Message.class, messageDao);
	}

	public MessageDao getMessageDao() {
		return messageDao;
	}

}
