/*
 * Requests reports changed since the newest local modification time and tells the server which
 * tasks already have local reports. sync runs once from onCreate and stops the service when
 * offline or when no account is stored. Otherwise it posts an orderSync request, and
 * ReportSyncResponseHandler receives this service and the account.
 */
package com.elroza.carapp.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;

import logging.core.AppLogger;

import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.report.Report;
import com.elroza.carapp.dao.report.ReportDao;
import com.elroza.carapp.data.Request;
import com.elroza.carapp.data.RequestDataReportSync;
import com.elroza.carapp.update.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import com.elroza.carapp.app.Settings;

/**
 * This will sync reports
 */
public class ReportSync extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // No conversation is supported
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.debug("ReportSync onCreate");

        sync();
    }

    @Override
    public void onDestroy() {
        AppLogger.debug("ReportSync onDestroy");

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Delegates unchanged, so start handling is the framework default; a start of a running
        // instance reaches here without a new sync.
        return super.onStartCommand(intent, flags, startId);
    }

    private void sync() {
        // check internet
        if (!NetworkHelper.isNetworkAvailable(this)) {
            stopSelf();
            return;
        }
        SharedPreferences appPreferences = getSharedPreferences("appPreferences", MODE_PRIVATE);
        String account = appPreferences.getString("account", null);
        if (TextUtils.isEmpty(account)) {
            AppLogger.warn("reportSync sync account is empty");
            stopSelf();
            return;
        }

        String lastModifyTime = "2010-01-01 00:00:00";

        // Get last modify time from the first report
        List<Report> reports = DaoManager.reportDao.queryBuilder()
                .orderDesc(ReportDao.Properties.LastModifyTime)
                .list();
        // Stays empty when no report is stored, so the request then carries an empty id list and
        // the default time.
        List<String> list = new ArrayList<>();
        if (reports != null && reports.size() > 0) {
            Report report = reports.get(0);
            lastModifyTime = report.getLastModifyTime();
            for (Report rep : reports) {

                AppLogger.debug("reportSync rep lastModifyTime=" + rep.getLastModifyTime());
                // check duplication
                if (!list.contains(rep.getTask_detail_id())) {
                    list.add(rep.getTask_detail_id());
                }
            }
        }
        AppLogger.debug("reportSync lastModifyTime=" + lastModifyTime);

        // send request to server
        RequestDataReportSync reportData = new RequestDataReportSync(account, lastModifyTime, list);
        Request request = new Request("orderSync", reportData);
        // Timeout is 300000 ms, five minutes.
        NetworkHelper.postWithOptions(request.toString(),
                Settings.SERVER + "/cwom/api/cmd",
                true, 300000, new ReportSyncResponseHandler(this, account));
    }
}
