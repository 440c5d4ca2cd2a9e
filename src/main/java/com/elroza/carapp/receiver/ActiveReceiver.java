/*
 * Starts the app's background services on any broadcast this receiver gets, and offers two static
 * helpers that other code can call with any Context. startServices always starts CallService and
 * resumes JPush when it is stopped. It starts GpsService only for photos still lacking
 * coordinates, and the upload and push-registration services only while a network is up. onReceive
 * runs startServices on every broadcast and also rechecks call reachability on connectivity
 * changes.
 */
package com.elroza.carapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.core.AppLogger;

import cn.jpush.android.api.JPushInterface;

import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.call.CallManager;
import com.elroza.carapp.call.CallService;
import com.elroza.carapp.service.CustomerServiceSync;
import com.elroza.carapp.service.DownloadThumbnail;
import com.elroza.carapp.service.GpsService;
import com.elroza.carapp.service.InformationSync;
import com.elroza.carapp.service.InsuranceCompanySync;
import com.elroza.carapp.service.MessageSync;
import com.elroza.carapp.service.OrderCommitService;
import com.elroza.carapp.service.ReportSync;
import com.elroza.carapp.service.SendPushReg;
import com.elroza.carapp.service.ShopSync;
import com.elroza.carapp.service.UploadService;
import com.elroza.carapp.service.UserSync;
import com.elroza.carapp.update.NetworkHelper;

/**
 * Starts the app's services whenever a broadcast is received.
 * <p>
 * It will start CallService, start GpsService if there are photos without location,
 * resume JPush if stopped; if Internet is available then start services: UploadService and SendPushReg
 * <p>
 * Other receivers can call this receiver's methods to start services.
 */
public class ActiveReceiver extends BroadcastReceiver {
    /**
     * Start all service if they are not running.
     */
    public static void startServices(Context context) {
        // CallService
        context.startService(new Intent(context, CallService.class));

        // GpsService
        if (GpsService.hasPendingPhotos()) {
            // GpsService.hasPendingPhotos counts photos whose latitude or longitude is exactly
            // 0.0; a count of 0 leaves GpsService unstarted.
            context.startService(new Intent(context, GpsService.class));
        }

        // JPush must be running while the app is running
        if (JPushInterface.isPushStopped(context)) {
            AppLogger.debug("ActiveReceiver JPush stopped!");
            JPushInterface.resumePush(ThisApp.appContext);
        }

        // Offline, both network-bound services are skipped, not queued; the next call made while a
        // network is present starts them.
        if (NetworkHelper.isNetworkAvailable(context)) {
            // UploadService
            if (UploadService.hasPendingPhotos()) {
                context.startService(new Intent(context, UploadService.class));
            }

            // SendPushReg
            if (SendPushReg.needsResend(context)) {
                context.startService(new Intent(context, SendPushReg.class));
            }
        }
    }

    /**
     * Start all sync services
     */
    public static void startSyncServices(Context context) {
        // A startService call creates only a service that is not already running. A running one
        // gets onStartCommand, and these sync services work in onCreate, so a sync in progress is
        // not repeated. DownloadThumbnail is an IntentService and queues one more pass per start.
        if (NetworkHelper.isNetworkAvailable(context)) {
            //information
            context.startService(new Intent(context, InformationSync.class));

            //information thumbnail
            context.startService(new Intent(context, DownloadThumbnail.class));

            //user
            context.startService(new Intent(context, UserSync.class));

            //report
            context.startService(new Intent(context, ReportSync.class));

            //customer service
            context.startService(new Intent(context, CustomerServiceSync.class));

            //shop
            context.startService(new Intent(context, ShopSync.class));

            //message
            context.startService(new Intent(context, MessageSync.class));

            //order commit
            context.startService(new Intent(context, OrderCommitService.class));

            //insurance company
            context.startService(new Intent(context, InsuranceCompanySync.class));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.debug("ActiveReceiver " + intent.getAction());

        // Runs for every broadcast, including one with a null action, before the connectivity
        // check.
        startServices(context);

        // getAction can be null, so it is checked before contentEquals; only connectivity-change
        // broadcasts update call reachability.
        if (intent.getAction() != null && intent.getAction().contentEquals("android.net.conn.CONNECTIVITY_CHANGE")) {
            CallManager.getInstance().updateNetworkReachability();
        }
    }
}
