/*
 * Replaces DownloadManager.enqueue with a real fetch. The base shadow assigns the id, and a named
 * background thread copies the request's URI to its destination. That thread records success or
 * failure as the request's status. Only then is a completion broadcast carrying the same id posted
 * to the main looper. Receivers of that broadcast therefore always see the final status when they
 * query it.
 */
package com.elroza.carapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Android's DownloadManager under Robolectric (robolectric.properties): an enqueued request is
 * fetched from its address to its destination on a thread of its own, then
 * ACTION_DOWNLOAD_COMPLETE is sent with its id on the main looper.
 */
@Implements(DownloadManager.class)
public class HostDownloads extends ShadowDownloadManager {

    /**
     * Name given to every fetch thread; the field is visible within the package.
     */
    static final String THREAD = "DownloadManager";

    private final Handler main = new Handler(Looper.getMainLooper());

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        new Thread(() -> {
            // The status is written on the fetch thread before the broadcast is posted, which
            // fixes the order a receiver observes.
            shadowOf(request).setStatus(fetch(request) ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
            main.post(() -> RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)));
        }, THREAD).start();
        return id;
    }

    private static boolean fetch(DownloadManager.Request request) {
        File file = new File(shadowOf(request).getDestination().getPath());
        // Missing parent directories are created first. Any I/O failure, including an unreachable
        // address, yields false rather than an exception, so the request ends as STATUS_FAILED.
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
