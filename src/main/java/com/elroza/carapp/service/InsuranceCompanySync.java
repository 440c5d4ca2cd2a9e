/*
 * Requests the insurance company list for the stored account. sync runs once from onCreate and
 * stops the service when offline or when no account is stored. Otherwise it posts a getCompany
 * request, and InsuranceCompanySyncCallback, given this service, handles the reply.
 */
package com.elroza.carapp.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;

import logging.core.AppLogger;

import com.elroza.carapp.data.Request;
import com.elroza.carapp.data.RequestDataInsuranceCompany;
import com.elroza.carapp.update.NetworkHelper;
import com.elroza.carapp.app.Settings;

/**
 * This will sync insurance company list.
 */
public class InsuranceCompanySync extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // No conversation is supported
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.debug("InsuranceCompanySync onCreate");

        sync();
    }

    @Override
    public void onDestroy() {
        AppLogger.debug("InsuranceCompanySync onDestroy");

        super.onDestroy();
    }

    private void sync() {
        // check internet
        if (!NetworkHelper.isNetworkAvailable(this)) {
            stopSelf();
            return;
        }
        SharedPreferences appPreferences = getSharedPreferences("appPreferences", MODE_PRIVATE);
        // With a null default, a never-stored account and an empty string are both caught by
        // TextUtils.isEmpty.
        String account = appPreferences.getString("account", null);
        if (TextUtils.isEmpty(account)) {
            AppLogger.warn("InsuranceCompanySync sync account is empty");
            stopSelf();
            return;
        }

        // send request to server
        RequestDataInsuranceCompany data = new RequestDataInsuranceCompany(account);
        Request request = new Request("getCompany", data);
        // Timeout is 180000 ms, three minutes.
        NetworkHelper.postWithOptions(request.toString(),
                Settings.SERVER + "/cwom/api/cmd",
                true, 180000, new InsuranceCompanySyncCallback(this));
    }
}
