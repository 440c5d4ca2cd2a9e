/*
 * Downloads missing or changed thumbnail images for every stored information item into the app
 * save folder. As an IntentService it handles each start on one worker thread in order, so the
 * blocking SyncHttpClient calls in the loop run one after another off the main thread. An item is
 * skipped when it has no thumbnail path or checksum, when its path resolves outside the save
 * folder, or when the local file's MD5 already matches.
 */
package com.elroza.carapp.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import logging.core.AppLogger;

import com.loopj.android.http.SyncHttpClient;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.information.Information;
import com.elroza.carapp.update.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import com.elroza.carapp.app.Settings;

/**
 * This will download information's thumbnails
 */
public class DownloadThumbnail extends IntentService {
    public DownloadThumbnail() {
        super("DownloadThumbnail");
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and appends a separator so
     * a sibling with a longer name is rejected. With folder /a/b the base becomes /a/b/, so
     * /a/b/x.jpg passes and /a/bc/x.jpg fails. Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File file, File folder) {
        try {
            String base = folder.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No conversation supported
        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AppLogger.debug("DownloadThumbnail onHandleIntent start");

        List<Information> informationList = DaoManager.informationDao.loadAll();
        for (Information information : informationList) {
            if (TextUtils.isEmpty(information.getThumbnail()) || TextUtils.isEmpty(information.getThumbnailMd5())) {
                AppLogger.warn("DownloadThumbnail information thumbnail empty " + information.getTitle());
                continue;
            }
            // The same thumbnail value is used under the save folder and after the server's /cwom
            // prefix: "/img/a.jpg" is saved as img/a.jpg in the save folder and fetched from
            // Settings.SERVER + "/cwom/img/a.jpg".
            File file = new File(ThisApp.appSaveFolder, information.getThumbnail());
            if (!isInsideFolder(file, new File(String.valueOf(ThisApp.appSaveFolder)))) {
                AppLogger.warn("DownloadThumbnail information thumbnail path invalid " + information.getTitle());
                continue;
            }
            // skip thumbnails that are already downloaded and unchanged
            if (file.exists() && information.getThumbnailMd5().contentEquals(CommonUtil.getFileMd5(file.getPath()))) {
                AppLogger.debug("DownloadThumbnail onHandleIntent checked " + file.getPath());
                continue;
            }
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            AppLogger.debug("download thumbnail http://203.0.113.10/cwom" + information.getThumbnail());
            SyncHttpClient httpClient = new SyncHttpClient();
            httpClient.setUserAgent(ThisApp.appContext.getPackageName());
            httpClient.setTimeout(10000);
            // Zero retries with a 10000 ms, 10 second timeout; the handler is given the target
            // file and the item.
            httpClient.setMaxRetriesAndTimeout(0, 10000);
            httpClient.get(Settings.SERVER + "/cwom" + information.getThumbnail(), new ThumbnailDownloadHandler(this, file, information));
        }
    }
}
