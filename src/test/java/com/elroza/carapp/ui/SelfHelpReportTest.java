/*
 * Exercises the self-help report flow end to end on a Robolectric main looper. Photos taken with a
 * known position must show in the thumbnail strip and the pager, and must reach the server with
 * their coordinates. A photo taken with no fix must stay in state 0 until a fix arrives.
 * GpsService must not leave behind a photo stored just after a fix. The step hints and their
 * buttons must end correctly at the last step. Completing a report while offline must queue a real
 * report's state in orderCommitDao and send it when the app next starts online.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.elroza.carapp.Host;
import com.elroza.carapp.R;
import com.elroza.carapp.TestServer;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.photo.Photo;
import com.elroza.carapp.dao.photo.PhotoDao;
import com.elroza.carapp.service.GpsService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelfHelpReportTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    @Test
    public void twoPhotosShowInTheStripAndPagerAndReachTheServerWithTheirGpsTag() throws Exception {
        // Each test registers its own phone, so accounts never clash on the shared test server.
        ReportSteps.signIn(host, server, "13900000701");
        // The fix is set before either photo is taken, so both photos should carry these
        // coordinates.
        Host.locate(31.23, 121.47);
        host.tap("buttonSelfReport");
        host.tap("buttonTakePhoto");
        host.tap("buttonTakePhoto");
        // Each shot adds a thumbnail labelled with its number, and both labels must be on screen.
        assertTrue(host.texts().containsAll(Arrays.asList("第2张", "第1张")));

        host.tap("photoThumb");
        ViewPager pager = (ViewPager) host.find("viewPagerPhoto");
        // The pager holds one page per photo taken.
        assertEquals(2, pager.getAdapter().getCount());
        ImageView page = (ImageView) pager.getChildAt(0).findViewById(R.id.photoView);
        // The image is loaded after the page is built, so its drawable is waited for instead of
        // checked at once.
        host.waitFor(() -> page.getDrawable() != null);

        // The report is still under its temporary id, and the server lists the report's photos
        // under that same id.
        String task = ReportSteps.prefs().getString("tempTaskId", null);
        host.waitFor(() -> uploaded() == 2);
        List<String> names = new ArrayList<>();
        for (Photo photo : DaoManager.photoDao.loadAll()) {
            names.add(photo.getFilename());
            assertEquals(31.23, photo.getLatitude(), 1e-9);
            assertEquals(121.47, photo.getLongitude(), 1e-9);
        }
        // Lists compare in order, so the server must hold the photos in the order the local table
        // returns them, both among stored photos and for this order.
        assertEquals(names, server.server.storedPhotos());
        assertEquals(names, server.server.orderPhotos(task));
    }

    @Test
    public void aPhotoTakenWithNoLocationWaitsForItsGpsTag() throws Exception {
        ReportSteps.signIn(host, server, "13900000702");
        host.tap("buttonSelfReport");
        host.tap("buttonTakePhoto");
        // With no position set, 11 simulated seconds cover more than one 5 s scan, yet the photo
        // must stay untagged and unsent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        host.settle();
        assertTrue(server.server.storedPhotos().isEmpty());
        // State 0 is the state a photo keeps while it has no GPS tag.
        assertEquals(0, DaoManager.photoDao.loadAll().get(0).getState());

        Host.locate(31.23, 121.47);
        // Five more seconds reach the next scan after the fix. The upload that follows is polled
        // for, because idling the looper alone does not show it done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.waitFor(() -> uploaded() == 1);
        assertEquals(1, server.server.storedPhotos().size());
    }

    @Test
    public void aPhotoTakenAsAFixArrivesGetsTheNextFix() {
        // The photo is inserted straight into the table and GpsService is started by hand, so no
        // screen is involved.
        DaoManager.photoDao.insert(photo("a.jpg"));
        Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        Host.locate(31.23, 121.47);
        // The next scan, in 5 s, brings the fix; this photo is stored just after it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> DaoManager.photoDao.insert(photo("b.jpg")), 5000);
        // These 11 s pass the scan that brings the fix, the insert of b.jpg just after it, and the
        // next scan. Both photos must be tagged by the end for no pending photo to remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(GpsService.hasPendingPhotos());
    }

    @Test
    public void theHintFollowsEachPhotoAndItsButtonsStopAtTheLastStep() {
        // No sign-in is needed here; only the screen's steps are under test.
        host.start(SelfHelpReportActivity.class);
        assertFalse(host.texts().contains("上一步"));
        // The first screen shows no "上一步"; nine buttonNext taps reach the step whose hint is
        // "请拍摄汽车受损部位的照片".
        for (int i = 0; i < 9; i++) {
            host.tap("buttonNext");
        }
        assertTrue(host.texts().contains("请拍摄汽车受损部位的照片"));
        host.tap("buttonTakePhoto");
        // The first photo switches the hint, and "下一步" disappears because this is the last step.
        assertTrue(host.texts().contains("请拍摄多张汽车受损部位的照片"));
        assertFalse(host.texts().contains("下一步"));

        // A second photo hides the hint and "上一步" until "显示提示" is tapped to bring them back.
        host.tap("buttonTakePhoto");
        assertFalse(host.texts().contains("请拍摄多张汽车受损部位的照片"));
        assertFalse(host.texts().contains("上一步"));
        host.tap("显示提示");
        assertTrue(host.texts().containsAll(Arrays.asList("请拍摄多张汽车受损部位的照片", "上一步")));
        assertFalse(host.texts().contains("下一步"));
        // Going back one step and forward again returns to the same last-step hint, still with no
        // "下一步".
        host.tap("上一步");
        assertTrue(host.texts().contains("请拍摄汽车受损部位的照片"));
        host.tap("下一步");
        assertTrue(host.texts().contains("请拍摄多张汽车受损部位的照片"));
        assertFalse(host.texts().contains("下一步"));
    }

    @Test
    public void completeSendsARealReportsStateWhenOnlineAndOnlyClosesANewOne() throws Exception {
        String task = ReportSteps.reportOnServer(host, server, "13900000703");
        // The new report is the only unreviewed one, so its tab reads "未审核(1)".
        ReportSteps.openReport(host, "未审核(1)", task);
        host.tap("imageView");
        // The active network is kept so it can be restored later; setting it to null makes the app
        // see no connection.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline, completing an existing report stays on its detail screen and queues one
        // orderCommit row for its task instead of sending it.
        host.tap("buttonComplete");
        assertTrue(host.current() instanceof ReportProgressDetailActivity);
        assertEquals(task, DaoManager.orderCommitDao.loadAll().get(0).getTask_detail_id());

        host.back();
        host.back();
        host.tap("buttonSelfReport");
        // A new report gets a tempTaskId when it opens. Completing it offline clears that id but
        // queues nothing, so the count stays at 1.
        assertNotNull(ReportSteps.prefs().getString("tempTaskId", null));
        host.tap("buttonComplete");
        assertNull(ReportSteps.prefs().getString("tempTaskId", null));
        assertEquals(1, DaoManager.orderCommitDao.count());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Back online, starting the app sends the queued state and empties the table; the server
        // then shows the report as "未审核".
        host.start(StartActivity.class);
        host.waitFor(() -> DaoManager.orderCommitDao.count() == 0);
        assertEquals("未审核", server.server.orderState(task));
    }

    private static Photo photo(String name) {
        // The photo is built with state 0, the state aPhotoTakenWithNoLocationWaitsForItsGpsTag
        // sees for an untagged photo, and with 0.0 for both coordinates.
        return new Photo(null, "t", "u", "2015-03-01 09:00:00", name, "d", 0, 0, null, false, 0.0, 0.0, null, null, 0);
    }

    private static long uploaded() {
        // Counts rows at state 2, the complement of ReportSteps.allUploaded.
        return DaoManager.photoDao.queryBuilder().where(PhotoDao.Properties.State.eq(2)).count();
    }
}
