/*
 * Runs Baidu location updates only while stored photos lack coordinates, meaning a latitude or
 * longitude of exactly 0.0. onCreate builds the location client and resets the shared running
 * flag. Every start command then calls ensureRunning, which begins locating when photos are
 * pending and either a network or the GPS provider is available, and stops the service otherwise.
 * The listener and the message callback are both constructed with this service.
 */
package com.elroza.carapp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;

import logging.core.AppLogger;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.photo.PhotoDao;
import com.elroza.carapp.update.NetworkHelper;


/**
 * This service locates the device while there are photos
 * with Latitude = 0.0 or Longitude = 0.0
 * <p>
 * It stops itself when no locating is needed.
 */
public class GpsService extends Service {
    /**
     * Static and package-visible, so it is shared by every instance. startLocating sets it to true
     * under the class lock and onCreate resets it to false. While it is true, ensureRunning
     * neither restarts locating nor stops the service.
     */
    static boolean isRunning = false;

    /**
     * Created while the service is constructed, so messages are processed by GpsMessageCallback on
     * the looper of that thread.
     */
    Handler handler = new Handler(new GpsMessageCallback(this));
    LocationClient locationClient;
    GpsLocationListener locationListener;

    public static boolean hasPendingPhotos() {
        return DaoManager.photoDao.queryBuilder()
                .whereOr(PhotoDao.Properties.Latitude.eq(0.0), PhotoDao.Properties.Longitude.eq(0.0))
                .count() > 0L;
    }

    private void initLocationClient() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setProdName("com.elroza.carapp");
        option.setScanSpan(5 * 1000);// 定位间隔5秒
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setNeedDeviceDirect(false);
        option.setOpenGps(true);// 使用GPS
        locationClient = new LocationClient(getApplicationContext());
        locationListener = new GpsLocationListener(this);
        locationClient.setLocOption(option);
    }

    private void startLocating() {
        synchronized (GpsService.class) {
            // The flag is checked again under the lock so two overlapping calls cannot both
            // register the listener and start the client.
            if (isRunning) {
                AppLogger.debug("GpsService is running, go back");
            } else {
                isRunning = true;

                // start locating; the listener unregisters itself at each fix
                locationClient.registerLocationListener(locationListener);
                locationClient.start();
                locationClient.requestLocation();
            }
        }
    }

    final void ensureRunning() {
        if (!isRunning) {
            // check pending photos
            boolean hasPendingPhotos = hasPendingPhotos();

            if (hasPendingPhotos) {
                // check network
                boolean hasNetwork = NetworkHelper.isNetworkAvailable(this);

                if (hasNetwork) {
                    startLocating();
                } else {
                    // check GPS
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    // Without a network, locating starts only when the GPS provider is enabled;
                    // otherwise control reaches stopSelf below.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        startLocating();
                    }
                }
            }
        }

        // Stop self since no locating is needed
        if (!isRunning) {
            // Reached when no photo is pending, and also when neither a network nor GPS is
            // available.
            AppLogger.debug("GpsService gps service stop self");
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No bind is supported
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppLogger.debug("GpsService onCreate this=" + this);
        // Prepare the location client
        isRunning = false;
        // isRunning is cleared first because it is static and may still be true from an earlier
        // instance that was destroyed.
        initLocationClient();
    }

    @Override
    public void onDestroy() {
        AppLogger.debug("GpsService onDestroy this=" + this);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.debug("GpsService this=" + this + " start id=" + startId);
        // Start locating if not running
        // Don't redeliver the intent
        ensureRunning();
        // START_STICKY lets the system recreate the service after it is killed and call this again
        // with a null intent. ensureRunning does not read the intent, so a null one changes
        // nothing here.
        return START_STICKY;
    }
}
