/*
 * Requests information items newer than the latest one stored locally. sync runs once from
 * onCreate and stops the service at once when offline. Otherwise it posts a latestInformation
 * request carrying the account and that date, and InformationSyncCallback, which is given this
 * service, handles the reply.
 */
package com.elroza.carapp.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import logging.core.AppLogger;

import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.information.Information;
import com.elroza.carapp.dao.information.InformationDao;
import com.elroza.carapp.data.Request;
import com.elroza.carapp.data.RequestDataInformation;
import com.elroza.carapp.update.NetworkHelper;

import java.util.List;
import com.elroza.carapp.app.Settings;

/**
 * This will sync information list.
 */
public class InformationSync extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // No conversation is supported
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.debug("InformationSync onCreate");

        sync();
    }

    @Override
    public void onDestroy() {
        AppLogger.debug("InformationSync onDestroy");

        super.onDestroy();
    }

    private void sync() {
        // check internet
        if (!NetworkHelper.isNetworkAvailable(this)) {
            stopSelf();
            return;
        }
        SharedPreferences appPreferences = getSharedPreferences("appPreferences", MODE_PRIVATE);
        // A missing account is sent as "0"; unlike MessageSync and ReportSync, this sync does not
        // stop when no account is stored.
        String account = appPreferences.getString("account", "0");

        String informationDate = "2010-01-01 00:00:00";

        // get last modify time
        List<Information> items = DaoManager.informationDao.queryBuilder().orderDesc(InformationDao.Properties.Date).limit(1).list();
        if (items != null && items.size() > 0) {
            Information information = items.get(0);
            informationDate = information.getDate();
        }
        AppLogger.debug("InformationSync informationDate=" + informationDate);

        // send request to server
        RequestDataInformation data = new RequestDataInformation(account, informationDate);
        Request request = new Request("latestInformation", data);
        // Timeout is 300000 ms, five minutes.
        NetworkHelper.postWithOptions(request.toString(),
                Settings.SERVER + "/cwom/api/cmd",
                true, 300000, new InformationSyncCallback(this));
    }
}
