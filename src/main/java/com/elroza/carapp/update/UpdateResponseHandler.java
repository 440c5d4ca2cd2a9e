/*
 * Handles the server's update reply. It parses a JSON object into UpdateInfo and ignores it unless
 * its versionCode is higher than the installed one. It then decides whether the update is forced
 * and shows a dialog on the current screen. The download button hands off to
 * DownloadClickListener, and only a dialog that is not forced also gets a Later button and can be
 * cancelled. Failures and bad replies are only logged.
 */
package com.elroza.carapp.update;

import android.app.AlertDialog;

import logging.core.AppLogger;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.elroza.carapp.R;

import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateResponseHandler extends AsyncHttpResponseHandler {
    final String downloadDir;
    final String packageName;
    UpdateResponseHandler(String packageName, String downloadDir) {
        super();
        this.packageName = packageName;
        this.downloadDir = downloadDir;
    }
    @Override
    public void onProgress(int bytesWritten, int totalSize) {
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // An empty body is treated as no update.
        if (bytes == null || bytes.length == 0) {
            AppLogger.error("UpdateManage sync onSuccess bytes=null");
            return;
        }
        UpdateInfo update = null;
        try {
            String response = new String(bytes);
            AppLogger.log("UpdateManage sync response=" + response);
            JSONObject root = new JSONObject(response);
            // Missing keys fall back to defaults, so a reply without versionCode gives 0 and is
            // then dropped as not newer.
            update = new UpdateInfo(root.optInt("versionCode", 0),
                    root.optString("versionName", ""),
                    root.optString("updateInfo_zh_CN", ""),
                    root.optString("updateInfo_en_US", ""),
                    root.optString("downloadUrl", ""),
                    root.optString("apkFileName", ""),
                    root.optString("apkMd5", ""),
                    root.optBoolean("forceUpdate", false));
        } catch (JSONException e) {
            AppLogger.error("UpdateManage sync onSuccess JSONException " + e.getMessage());
        }
        if (update == null) {
            AppLogger.error("UpdateManage sync onSuccess update=null");
            return;
        }
        int curVersionCode = CommonUtil.getVersionCode(UpdateManager.appContext, packageName);
        AppLogger.log("UpdateManage sync curVersionCode=" + curVersionCode + " serverVersionCode=" +
                update.getVersionCode() + " " + packageName);
        // An equal or lower server version, for example server 12 against installed 12, ends here
        // without a dialog.
        if (update.getVersionCode() <= curVersionCode) {
            return;
        }
        boolean showForceUpdate = false;
        String curVersionName = CommonUtil.getVersionName(UpdateManager.appContext, packageName);
        // 1.1.0 and 1.1.1 are ok, 1.0.0 and 1.1.1 are alert
        if (update.isForceUpdate()) {
            String[] curVersionSubs = curVersionName.split("\\.");
            String[] serverVersionSubs = update.getVersionName().split("\\.");
            // Only the first two dot-separated parts are compared, so a forced update with a name
            // that has no dot on either side, such as "2", is always shown as forced.
            if (curVersionSubs.length > 1 && serverVersionSubs.length > 1 &&
                    curVersionSubs[0].contentEquals(serverVersionSubs[0]) &&
                    curVersionSubs[1].contentEquals(serverVersionSubs[1]))
                showForceUpdate = false;
            else
                showForceUpdate = true;
        }

        Locale locale = UpdateManager.appContext.getResources().getConfiguration().locale;
        String updateInfo = update.getUpdateInfoZhCn();
        // A language code containing en gets the English notes; every other locale gets the
        // Chinese text.
        if (locale.getLanguage().contains("en"))
            updateInfo = update.getUpdateInfoEnUs();

        // The reply can arrive after onPause has cleared the activity; in that case no dialog is
        // shown.
        if (UpdateManager.activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(UpdateManager.activity);
            builder.setTitle(R.string.softUpdateTitle);
            builder.setMessage(updateInfo);
            builder.setPositiveButton(R.string.softUpdateImmediately, new DownloadClickListener(this, update));
            // A forced dialog has only the download button and ignores back presses and taps
            // outside it.
            if (showForceUpdate) {
                builder.setCancelable(false);
            } else {
                builder.setNegativeButton(R.string.softUpdateLater, new CancelClickListener(this));
                builder.setCancelable(true);
            }

            AlertDialog exitDialog = builder.create();
            exitDialog.show();
        }
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
        AppLogger.log("UpdateManage sync onFailure " + error.getMessage());
    }
}
