/*
 * Sends one locally stored order state change to the server per service instance. sendCommit runs
 * once from onCreate and stops the service when offline, when no commit is stored, or when no
 * account is stored. Otherwise it posts the first stored commit, and OrderCommitCallback receives
 * both this service and that commit.
 */
package com.elroza.carapp.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;

import logging.core.AppLogger;

import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.ordercommit.OrderCommit;
import com.elroza.carapp.data.Request;
import com.elroza.carapp.data.RequestDataOrderCommit;
import com.elroza.carapp.update.NetworkHelper;

import java.util.List;
import com.elroza.carapp.app.Settings;

/**
 * This will send a stored order commit to the server.
 */
public class OrderCommitService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // No conversation is supported
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.debug("OrderCommitService onCreate");

        sendCommit();
    }

    @Override
    public void onDestroy() {
        AppLogger.debug("OrderCommitService onDestroy");

        super.onDestroy();
    }

    final void sendCommit() {
        // check internet
        if (!NetworkHelper.isNetworkAvailable(this)) {
            stopSelf();
            return;
        }

        // check count 0
        if (DaoManager.orderCommitDao.count() == 0L) {
            AppLogger.debug("OrderCommitService send count=0");
            stopSelf();
            return;
        }

        SharedPreferences appPreferences = getSharedPreferences("appPreferences", MODE_PRIVATE);
        String account = appPreferences.getString("account", null);
        if (TextUtils.isEmpty(account)) {
            AppLogger.warn("OrderCommitService sync account is empty");
            stopSelf();
            return;
        }

        // get first stored order commit
        List<OrderCommit> orderCommitList = DaoManager.orderCommitDao
                .loadAll();
        OrderCommit commit = orderCommitList.get(0);

        // send request to server
        RequestDataOrderCommit data = new RequestDataOrderCommit(account, commit.getTask_detail_id(), commit.getState_from(), commit.getState_to());
        Request request = new Request("orderCommit", data);
        // Uses plain post, without the timeout option that the sync services pass.
        NetworkHelper.post(request.toString(),
                Settings.SERVER + "/cwom/api/cmd", new OrderCommitCallback(this, commit));
    }
}
