/*
 * Requests messages newer than the latest one stored locally for the stored account. sync runs
 * once from onCreate and stops the service without posting when offline or when no account is
 * stored. Otherwise it posts a message request, and MessageSyncCallback, given this service,
 * handles the reply.
 */
package com.elroza.carapp.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;

import logging.core.AppLogger;

import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.message.Message;
import com.elroza.carapp.dao.message.MessageDao;
import com.elroza.carapp.data.Request;
import com.elroza.carapp.data.RequestDataMessageSync;
import com.elroza.carapp.update.NetworkHelper;

import java.util.List;
import com.elroza.carapp.app.Settings;

/**
 * This will sync message
 */
public class MessageSync extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // No conversation is supported
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.debug("MessageSync onCreate");

        sync();
    }

    @Override
    public void onDestroy() {
        AppLogger.debug("MessageSync onDestroy");

        super.onDestroy();
    }

    private void sync() {
        // check internet
        if (!NetworkHelper.isNetworkAvailable(this)) {
            stopSelf();
            return;
        }
        SharedPreferences appPreferences = getSharedPreferences("appPreferences", MODE_PRIVATE);
        // With a null default, a missing account and an empty one both stop the service below.
        String account = appPreferences.getString("account", null);
        if (TextUtils.isEmpty(account)) {
            AppLogger.warn("MessageSync sync account is empty");
            stopSelf();
            return;
        }

        // Kept when no message is stored yet; otherwise replaced by the newest stored Date string.
        String date = "2010-01-01 00:00:00";

        // get last modify time
        List<Message> messageList = DaoManager.messageDao.queryBuilder()
                .orderDesc(MessageDao.Properties.Date)
                .limit(1)
                .list();
        if (messageList != null && messageList.size() > 0) {
            Message message = messageList.get(0);
            date = message.getDate();
        }
        AppLogger.debug("MessageSync date=" + date);

        // send request to server
        RequestDataMessageSync data = new RequestDataMessageSync(account, date);
        Request request = new Request("message", data);
        // Timeout is 180000 ms, three minutes.
        NetworkHelper.postWithOptions(request.toString(),
                Settings.SERVER + "/cwom/api/cmd",
                true, 180000, new MessageSyncCallback(this));
    }
}
