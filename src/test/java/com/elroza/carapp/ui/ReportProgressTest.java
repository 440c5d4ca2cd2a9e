/*
 * Tests of the report progress tabs. The first test starts a self report and checks that it is
 * listed under the temporary task id kept in "tempTaskId"; after a location fix and its photo
 * upload, the same row is listed under the real task id the server assigned. The second test
 * inserts four reports directly into the DAO and checks each tab's count and the newest-first
 * order inside one tab.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elroza.carapp.Host;
import com.elroza.carapp.TestServer;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.report.Report;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportProgressTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    @Test
    public void aNewReportIsListedUnderItsStatusOnceBeforeAndAfterTheServerTakesIt() throws Exception {
        ReportSteps.signIn(host, server, "13900000721");
        host.tap("buttonSelfReport");
        host.tap("buttonTakePhoto");
        // Taking a photo stores a temporary task id before the server knows the report; the row is
        // listed under this id until it is replaced.
        String temp = ReportSteps.prefs().getString("tempTaskId", null);
        host.back();
        host.tap("layoutReportProgress");
        // Each tab label carries its count; the new report counts under "未审核" only.
        assertTrue(host.texts().containsAll(Arrays.asList("已调度未完成(0)", "审核退回(0)", "未审核(1)", "审核中(0)", "已审核(0)")));
        ReportSteps.openReport(host, "未审核(1)", temp);
        assertEquals(temp, ((ReportProgressDetailActivity) host.current()).taskId);

        Host.locate(31.23, 121.47);
        // Idling the main looper for five seconds lets delayed work that waits for the fix run
        // before the upload is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.waitFor(() -> server.server.orderPhotos(temp).size() == 1 && ReportSteps.allUploaded());
        host.back();
        host.back();
        host.tap("layoutReportProgress");
        // The server maps the temporary id to a real task; the local report under the temporary id
        // must be gone while the count stays at 1.
        String task = server.server.realTaskFor(temp);
        host.waitFor(() -> ReportSteps.report(task) != null);
        assertNull(ReportSteps.report(temp));
        assertTrue(host.texts().contains("未审核(1)"));
        ReportSteps.openReport(host, "未审核(1)", task);
        assertEquals(task, ((ReportProgressDetailActivity) host.current()).taskId);
    }

    @Test
    public void tabsCountEachStatusAndListItsReportsNewestFirst() throws Exception {
        // Only the stored login is set here, so the list shows just the inserted reports.
        ReportSteps.prefs().edit().putString("account", "13900000722").putString("pd", "pw").commit();
        // The two "审核中" reports have creation times 2015-02-01 (T1, with address "人民路1号") and
        // 2015-02-03 (T2).
        List<Report> reports = Arrays.asList(
                new Report(null, "T1", "2015-03-01 09:00:00", "审核中", null, "13900000722", null, "2015-02-01 10:00:00", null, "人民路1号", null, null),
                new Report(null, "T2", "2015-03-02 09:00:00", "审核中", null, "13900000722", null, "2015-02-03 10:00:00", null, null, null, null),
                new Report(null, "T3", "2015-03-03 09:00:00", "已审核", null, "13900000722", null, "2015-02-02 10:00:00", null, null, null, null),
                new Report(null, "T4", "2015-03-04 09:00:00", "审核退回", null, "13900000722", null, "2015-02-04 10:00:00", null, null, null, null));
        DaoManager.reportDao.insertInTx(reports);
        host.start(MainActivity.class);
        host.tap("layoutReportProgress");
        assertTrue(host.texts().containsAll(Arrays.asList("已调度未完成(0)", "审核退回(1)", "未审核(0)", "审核中(2)", "已审核(1)")));
        host.tap("审核中(2)");
        host.waitFor(() -> host.texts().contains("人民路1号"));
        List<String> texts = host.texts();
        // T2's time appearing before T1's address in the texts shows that the newer report is
        // listed first.
        assertTrue(texts.indexOf("2015-02-03 10:00:00") < texts.indexOf("人民路1号"));
        assertTrue(texts.containsAll(Arrays.asList("2015-03-02 09:00:00", "2015-03-01 09:00:00")));
    }
}
