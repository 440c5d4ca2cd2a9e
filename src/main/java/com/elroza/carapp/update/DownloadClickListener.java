/*
 * Dismisses the update dialog, then passes the chosen update, the handler's download folder and
 * its package name to UpdateManager.downloadApk, which installs or downloads the APK.
 */
package com.elroza.carapp.update;

import android.content.DialogInterface;

class DownloadClickListener implements DialogInterface.OnClickListener {
    final UpdateResponseHandler handler;
    final UpdateInfo info;
    DownloadClickListener(UpdateResponseHandler handler, UpdateInfo info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UpdateManager.downloadApk(info, handler.downloadDir, handler.packageName);
    }
}
