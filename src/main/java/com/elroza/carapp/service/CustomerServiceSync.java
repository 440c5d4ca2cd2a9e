/*
 * Fetches customer service entries changed since the newest one stored locally, and answers which
 * entries cover the current time of day. sync runs once per service instance from onCreate and
 * stops the service when offline. Otherwise it posts a getCustomService request, and
 * CustomerServiceCallback, which is given this service, handles the reply. getList only queries
 * the local table and works without the service running.
 */
package com.elroza.carapp.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import logging.core.AppLogger;

import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.customerservice.CustomerService;
import com.elroza.carapp.dao.customerservice.CustomerServiceDao;
import com.elroza.carapp.data.Request;
import com.elroza.carapp.data.RequestDataCustomerService;
import com.elroza.carapp.update.NetworkHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.elroza.carapp.app.Settings;

/**
 * This will sync customer service
 */
public class CustomerServiceSync extends Service {

    /**
     * Returns the customer services matching the current time of day.
     *
     * @return customer service list
     */
    public static List<CustomerService> getList() {
        Date now = new Date();
        // Zero-padded 24-hour text of fixed width sorts as text in time order, which the begin and
        // end string comparisons below rely on; Locale.ENGLISH keeps the digits ASCII. Example: at
        // 09:30:00 an entry with begin 08:00:00 and end 18:00:00 matches. A range with begin
        // 22:00:00 and end 06:00:00 matches no time.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        String timeText = sdf.format(now);
        AppLogger.debug("CustomerService getList curTime=" + timeText);

        // Both conditions must hold, and rows come back lowest priority value first.
        List<CustomerService> list = DaoManager.customerServiceDao.queryBuilder()
                .where(CustomerServiceDao.Properties.begin.le(timeText), CustomerServiceDao.Properties.end.ge(timeText))
                .orderAsc(CustomerServiceDao.Properties.priority)
                .list();

        for (CustomerService customerService : list) {
            AppLogger.debug("CustomerService getList " + customerService.getDisplayName() + " " + customerService.getIdentity() + " " + customerService.getBegin() + " " + customerService.getEnd() + " " + customerService.getPriority());
        }

        return list;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No conversation is supported
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.debug("CustomerServiceSync onCreate");

        // onCreate runs once per instance, so startService calls made while this service is still
        // alive do not trigger a second sync.
        sync();
    }

    @Override
    public void onDestroy() {
        AppLogger.debug("CustomerServiceSync onDestroy");

        super.onDestroy();
    }

    private void sync() {
        // check internet
        if (!NetworkHelper.isNetworkAvailable(this)) {
            stopSelf();
            return;
        }

        SharedPreferences appPreferences = getSharedPreferences("appPreferences", MODE_PRIVATE);
        // A missing account is sent as "0" rather than stopping the sync.
        String account = appPreferences.getString("account", "0");

        // Sent as-is when the local table is empty.
        String lastModifyTime = "2010-01-01 00:00:00";

        // get last modify time
        List<CustomerService> customerServiceList = DaoManager.customerServiceDao.queryBuilder()
                .orderDesc(CustomerServiceDao.Properties.lastModifyTime)
                .limit(1)
                .list();

        // The times are strings, and the descending sort above picks the newest only while they
        // share the fixed-width form of the default.
        if (customerServiceList.size() > 0) {
            CustomerService customerService = customerServiceList.get(0);
            lastModifyTime = customerService.getLastModifyTime();
        }
        AppLogger.debug("CustomerServiceSync sync date=" + lastModifyTime);

        // send request to server
        RequestDataCustomerService data = new RequestDataCustomerService(account, lastModifyTime);
        Request request = new Request("getCustomService", data);
        // Timeout is 30000 ms, 30 seconds. sync never stops the service after posting, and
        // CustomerServiceCallback is given this service.
        NetworkHelper.postWithOptions(request.toString(),
                Settings.SERVER + "/cwom/api/cmd",
                true, 30000, new CustomerServiceCallback(this));
    }
}
