package com.elroza.carapp.service;

import android.content.Intent;

import a.a.a.c.j;
import logging.core.AppLogger;
import com.a.a.ae;
import com.a.a.r;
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
			ResponseMessageSync messageSync = new r().a().b().a(
					response.toString(), ResponseMessageSync.class);
			if (messageSync.getCode() < 0) {
				onError(messageSync.getMsg());
			} else {
				if (messageSync.getData() != null) {
					List<ResponseDataMessageItem> messages = 
							messageSync.getData().getMessage();
					if (messages != null && messages.size() > 0) {
						for (ResponseDataMessageItem item : messages) {
							Message message = 
									new Message(null, item.getMsgId(), item.getTitle(), 
											item.getDate(), item.getContent(), item.getTask_detail_id(), false);
							List<Message> messageList = DaoManager.MessageQueries.g().a(
									MessageDao.Properties.msgIdProperty.a(item.getMsgId()), new j[0]).c();
							if (messageList != null && messageList.size() > 0) {
								AppLogger.log("MessageSync update " + item.getMsgId(), new Object[0]);
								message.setId(messageList.get(0).getId());
								message.setIsRead(messageList.get(0).getIsRead());
								DaoManager.MessageQueries.f(message);
							} else {
								AppLogger.log("MessageSync insert " + item.getMsgId(), new Object[0]);
								DaoManager.MessageQueries.c(message);
							}
						}
						Intent intent = new Intent("ACTION_MESSAGE_SYNC");
						intent.setPackage(sync.getPackageName());
						sync.sendBroadcast(intent);
					}
				}
				sync.stopSelf();
			}
		} catch (ae e) {
			AppLogger.d("ResponseMessageSync JsonSyntaxException " + e.getMessage());
			sync.stopSelf();
		} catch (Exception e) {
			AppLogger.d("ResponseMessageSync Exception " + e.getMessage());
			sync.stopSelf();
		}
	}
}
