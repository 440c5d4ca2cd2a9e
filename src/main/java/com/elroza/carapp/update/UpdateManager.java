/*
 * Drives the in-app update. On the first resumed screen it fetches update info from the server,
 * and UpdateResponseHandler may then show a dialog whose download button calls downloadApk.
 * downloadApk installs a matching APK already in the public Downloads folder, or enqueues a fresh
 * download and records its id for DownloadCompleteReceiver. Callers must pair onResume with
 * onPause on the same Activity.
 */
package com.elroza.carapp.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import logging.core.AppLogger;

import com.loopj.android.http.AsyncHttpClient;
import com.elroza.carapp.R;

import java.io.File;
import com.elroza.carapp.app.Settings;

public class UpdateManager {

    /**
     * Set by checkUpdate before the request is sent, and used afterwards by downloadApk and
     * UpdateResponseHandler.
     */
    static Context appContext = null;
    /**
     * Holds the resumed screen, or null after onPause; UpdateResponseHandler shows its dialog only
     * while this is non-null.
     */
    static Context activity = null;

    /**
     * Allows one check per process: it is cleared when a check starts and set again only by
     * resetCheck.
     */
    private static boolean checkPending = true;

    private static BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver();

    public static void resetCheck() {
        checkPending = true;
    }

	public static void onResume(Context context) {
        activity = context;
        // Register onDownloadComplete when onResume
        activity.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // The flag is cleared before checkUpdate tests the network, so a start while offline skips
        // the check until resetCheck is called.
        if (checkPending && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            AppLogger.log("UpdateManage onResume " + ((Activity)activity).getLocalClassName());
            checkPending = false;
            checkUpdate(context, Settings.SERVER + "/app/updatecarapk",
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(),
                    context.getPackageName());
        }
	}

    private static void installApk(Context context, File file) {
        // The file is made readable by everyone so the package installer, running as another app,
        // can open it through the file URI.
        file.setReadable(true, false);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + file.getPath()), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void checkUpdate(Context context, String urlLink, String downloadDir, String packageName) {
        if (!isNetworkAvailable(context))
            return;

        appContext = context.getApplicationContext();
        activity = context;

        AsyncHttpClient client = new AsyncHttpClient();
        // The package name is sent as the user agent, and the request gets a single 10-second try
        // with no retries. The handler keeps the folder and package name for a later download.
        client.setUserAgent(packageName);
        // 10 seconds
        client.setTimeout(10 * 1000);
        // 0 retry, 10 seconds
        client.setMaxRetriesAndTimeout(0, 10 * 1000);
        client.get(urlLink, new UpdateResponseHandler(packageName, downloadDir));
    }

    public static void onPause() {
        // Assumes onResume ran first with an Activity; the receiver must be unregistered from the
        // same context it was registered on.
        AppLogger.log("UpdateManage onPause " + ((Activity)activity).getLocalClassName());
        // Unregister onDownloadComplete when onPause
        activity.unregisterReceiver(downloadReceiver);
        activity = null;
    }

    static void downloadApk(UpdateInfo update, String downloadDir, String packageName) {
        String filename = update.getApkFileName();

        File localFile = new File(downloadDir, filename);
        // A file already in the folder is installed only when its MD5 matches the server's value,
        // compared case-insensitively; otherwise it is deleted and downloaded again.
        if (localFile.exists() && update.getApkMd5().equalsIgnoreCase(CommonUtil.getFileMd5(localFile.getPath()))) {
            installApk(appContext, localFile);
        } else {
            if (localFile.exists())
                localFile.delete();

            DownloadManager manager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);

            // Remove lastDownloadId first
            SharedPreferences preferences = appContext.getSharedPreferences("UpdatePreferences", Context.MODE_PRIVATE);
            long lastDownloadId = preferences.getLong("downloadId", -1L);
            // The default -1 means there was no earlier download; any earlier one is removed so
            // that only the newest id stays queued and stored.
            if (lastDownloadId > 0) {
                AppLogger.log("UpdateManage remove lastDownloadId=" + lastDownloadId);
                manager.remove(lastDownloadId);
            }

            Uri uri = Uri.parse(update.getDownloadUrl());

            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Allow both wifi and mobile networks
            request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(true);
            request.setMimeType("application/vnd.android.package-archive");
            request.setTitle(activity.getResources().getString(R.string.appName));
            request.setDescription(update.getVersionName());
            request.setVisibleInDownloadsUi(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            else
                request.setShowRunningNotification(true);
            // This is the same public Downloads folder that onResume passes as downloadDir, so a
            // later call finds the file at localFile.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);

            long downloadId = manager.enqueue(request);

            // DownloadCompleteReceiver compares the broadcast against the id stored here; the
            // other values are kept alongside it.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("downloadId", downloadId);
            editor.putString("uri", uri.toString());
            editor.putString("localUri", Uri.fromFile(localFile).toString());
            editor.putString("localFile", localFile.getPath());
            editor.apply();
        }
    }

    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

}
