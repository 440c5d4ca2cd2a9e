/*
 * Tests the update offer and the push-related start-up work against TestServer. The first test
 * rewrites the served catalogue to a higher versionCode. It then follows LoginActivity's dialog
 * through the DownloadManager request to the install intent recorded in Host.sentOut. The second
 * test shows that an equal version opens no dialog. The third checks that StartActivity registers
 * the push id on the server once. It also checks that a connectivity broadcast starts the call,
 * GPS and upload services for pending photos without re-sending the push id.
 */
package com.elroza.carapp.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.elroza.carapp.Host;
import com.elroza.carapp.TestServer;
import com.elroza.carapp.call.CallService;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.photo.Photo;
import com.elroza.carapp.service.GpsService;
import com.elroza.carapp.service.SendPushReg;
import com.elroza.carapp.service.UploadService;
import com.elroza.carapp.ui.LoginActivity;
import com.elroza.carapp.ui.StartActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndPushTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aHigherVersionIsOfferedAndItsDownloadIsHandedToTheInstaller() throws Exception {
        // The catalogue file served by TestServer is edited on disk to offer versionCode 2, above
        // the app's 1. The replaced text must match exactly, including the comma, or the catalogue
        // stays unchanged.
        String catalogue = new String(Files.readAllBytes(server.catalogue.toPath()), StandardCharsets.UTF_8);
        Files.write(server.catalogue.toPath(), catalogue.replace("\"versionCode\": 1,", "\"versionCode\": 2,").getBytes(StandardCharsets.UTF_8));
        // The offer is fetched as served, giving the expected message, download URL and checksum.
        JSONObject offer = new JSONObject(get(com.elroza.carapp.app.Settings.SERVER + "/app/updatecarapk"));

        host.start(LoginActivity.class);
        // Starting LoginActivity triggers the update check, and the dialog appears only after the
        // reply arrives.
        host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(offer.getString("updateInfo_en_US"), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();

        // Android's DownloadManager fetches the file and announces it.
        long id = app.getSharedPreferences("UpdatePreferences", Context.MODE_PRIVATE).getLong("downloadId", -1);
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        assertEquals(offer.getString("downloadUrl"), shadowOf(request).getUri().toString());
        File apk = new File(shadowOf(request).getDestination().getPath());
        // The install intent goes out only once the download is announced, so the wait is on
        // sentOut.
        host.waitFor(() -> !host.sentOut.isEmpty());
        // The checksums are compared ignoring case, so upper- or lower-case hex digits in the
        // catalogue both match.
        assertTrue(offer.getString("apkMd5").equalsIgnoreCase(CommonUtil.getFileMd5(apk.getPath())));
        // The install intent is the last one sent, because other intents may go out earlier.
        Intent install = host.sentOut.get(host.sentOut.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    @Test
    public void theSameVersionOffersNothing() throws Exception {
        host.start(LoginActivity.class);
        // Three seconds of real time give the check enough time to answer, and for the same
        // version no dialog may appear.
        long end = System.currentTimeMillis() + 3000;
        host.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void thePushIdIsSentOnceAndActiveReceiverStartsWhatIsPending() throws Exception {
        app.getSharedPreferences("appPreferences", Context.MODE_PRIVATE).edit()
                .putString("account", "13900000020").putString("pd", "pw").commit();
        host.start(StartActivity.class);
        // needsResend turns false once the id has been sent, so the server can be checked
        // afterwards.
        host.waitFor(() -> !SendPushReg.needsResend(app));
        // The server stores the push id under the account from preferences.
        assertEquals(JPushInterface.getRegistrationID(app), server.server.pushId("13900000020"));

        // One photo is at state 0 with zero coordinates and one is at state 1 with a position, so
        // both GPS tagging and upload have pending work.
        DaoManager.photoDao.insert(new Photo(null, "T1", "13900000020", null, "a.jpg", "/d", 0, 614400, null, false, 0.0, 0.0, null, null, 0));
        DaoManager.photoDao.insert(new Photo(null, "T1", "13900000020", null, "b.jpg", "/d", 0, 614400, null, false, 31.0, 121.0, null, null, 1));
        // The broadcast reaches the app's connectivity receiver, and idling the main looper runs
        // it.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        // Drains every service start recorded by Robolectric's application shadow, in order.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }
        assertTrue(started.contains(CallService.class.getName()));
        assertTrue(started.contains(GpsService.class.getName()));
        assertTrue(started.contains(UploadService.class.getName()));
        // The push id was already sent above, so the receiver must not start SendPushReg again.
        assertFalse(started.contains(SendPushReg.class.getName()));
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
