/*
 * Reacts to the download-complete broadcast by opening the package installer on the finished file.
 * It does this only for the download id that UpdateManager.downloadApk stored in
 * UpdatePreferences. UpdateManager registers the receiver in onResume and unregisters it in
 * onPause, so a download that finishes while no screen is resumed is not handled.
 */
package com.elroza.carapp.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import logging.core.AppLogger;

final class DownloadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long lastDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        AppLogger.log("UpdateManage onReceive " + lastDownloadId);
        // A missing extra yields -1, which is ignored.
        if (lastDownloadId < 0) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("UpdatePreferences", Context.MODE_PRIVATE);
        long downloadId = preferences.getLong("downloadId", -1L);
        // A download whose id differs from the stored one, such as an earlier request, is skipped.
        if (lastDownloadId != downloadId) {
            AppLogger.log("UpdateManage onReceive unequal downloadId=" + lastDownloadId + " storedDownloadId=" +
                    downloadId);
            return;
        }

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(lastDownloadId);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(query);
        if (cursor == null || !cursor.moveToFirst())
            return;

        // The installer opens the local URI that DownloadManager reports; the stored localUri is
        // only logged for comparison.
        String localUriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        AppLogger.log("UpdateManage onReceive localUriString=" + localUriString + " storedLocalUri=" +
                preferences.getString("localUri", ""));

        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.parse(localUriString), "application/vnd.android.package-archive");
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
        cursor.close();
    }
}
