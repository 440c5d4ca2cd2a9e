/*
 * Merges server messages into the local message table, keyed by msgId. Each existing row keeps its
 * local id and read flag, and ACTION_MESSAGE_SYNC is broadcast once per batch. Gson parses the
 * reply, and a negative code goes to onError. Every path ends by stopping the MessageSync service.
 */
package com.elroza.carapp.service;

import android.content.Intent;

import logging.core.AppLogger;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.message.Message;
import com.elroza.carapp.dao.message.MessageDao;
import com.elroza.carapp.data.ResponseDataMessageItem;
import com.elroza.carapp.data.ResponseMessageSync;
import com.elroza.carapp.update.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

class MessageSyncCallback implements ResponseCallback {
	final MessageSync sync;
	
	MessageSyncCallback(MessageSync sync) {
		this.sync = sync;
	}
	
	@Override
	public void onError(String message) {
		AppLogger.d("ResponseMessageSync onFailure " + message);
		sync.stopSelf();
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		try {
			ResponseMessageSync messageSync = new GsonBuilder().serializeNulls().create().fromJson(
					response.toString(), ResponseMessageSync.class);
			if (messageSync.getCode() < 0) {
				onError(messageSync.getMsg());
			} else {
				if (messageSync.getData() != null) {
					List<ResponseDataMessageItem> messages = 
							messageSync.getData().getMessage();
					if (messages != null && messages.size() > 0) {
						for (ResponseDataMessageItem item : messages) {
							// Each item becomes a Message with a null id and isRead false. Both
							// are overwritten below when a stored row has the same msgId.
							Message message = 
									new Message(null, item.getMsgId(), item.getTitle(), 
											item.getDate(), item.getContent(), item.getTask_detail_id(), false);
							List<Message> messageList = DaoManager.messageDao.queryBuilder().where(
									MessageDao.Properties.MsgId.eq(item.getMsgId())).list();
							// Only the first match is used, so if several rows share a msgId only
							// that row is updated. For example, a message the user has read keeps
							// isRead true after the server resends it with new text.
							if (messageList != null && messageList.size() > 0) {
								AppLogger.log("MessageSync update " + item.getMsgId());
								message.setId(messageList.get(0).getId());
								message.setIsRead(messageList.get(0).getIsRead());
								DaoManager.messageDao.update(message);
							} else {
								AppLogger.log("MessageSync insert " + item.getMsgId());
								// Insert is reached only for msgIds not found by the lookup above,
								// so a resent message updates its row instead of adding one.
								DaoManager.messageDao.insert(message);
							}
						}
						// The broadcast goes out once after the whole batch, and only when the
						// reply held at least one message.
						Intent intent = new Intent("ACTION_MESSAGE_SYNC");
						intent.setPackage(sync.getPackageName());
						sync.sendBroadcast(intent);
					}
				}
				sync.stopSelf();
			}
		} catch (JsonSyntaxException e) {
			AppLogger.d("ResponseMessageSync JsonSyntaxException " + e.getMessage());
			sync.stopSelf();
		} catch (Exception e) {
			AppLogger.d("ResponseMessageSync Exception " + e.getMessage());
			sync.stopSelf();
		}
	}
}
