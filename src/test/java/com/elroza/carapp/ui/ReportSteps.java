/*
 * Shared steps for the report tests, all driven through one Host and one TestServer that the
 * calling test class declares as rules. signIn walks the register and login screens, reading the
 * verification code back from the test server. reportOnServer builds on signIn to produce one
 * completed, uploaded report and returns the task id the server assigned to it. report and
 * allUploaded poll the local database so that waits can tell when a sync or an upload has landed.
 * openReport must be called with the report progress list on screen, which is where reportOnServer
 * leaves it.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;

import com.elroza.carapp.Host;
import com.elroza.carapp.TestServer;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.photo.PhotoDao;
import com.elroza.carapp.dao.report.Report;
import com.elroza.carapp.dao.report.ReportDao;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** What the report tests share: a user registered and logged in through the app, the device's position. */
final class ReportSteps {

    private ReportSteps() {
    }

    /**
     * This is the same preferences file the app writes under "appPreferences"; the tests read the
     * report's temporary tempTaskId from it.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
    }

    /** Registers the phone and logs in with the app's screens; the main screen shows. */
    static void signIn(Host host, TestServer server, String phone) throws Exception {
        host.start(LoginActivity.class);
        host.tap("buttonRegister");
        host.type("editTextPhoneNumber", phone);
        // The button is looked up before the tap so the wait below can watch its text change to
        // the countdown suffix before the code is read from the server.
        Button code = (Button) host.find("buttonGetVerificationCode");
        host.tap("buttonGetVerificationCode");
        host.waitFor(() -> code.getText().toString().endsWith("秒后重新发送"));
        host.type("editTextPassword", "pw");
        host.type("editTextRepeatPassword", "pw");
        // The code is taken from the test server for this phone instead of being typed as a fixed
        // value.
        host.type("editTextVerificationCode", server.server.codeFor(phone));
        host.tap("buttonRegister");
        // Registering ends on LoginActivity with the phone already filled in, so only the password
        // has to be typed again.
        host.waitFor(() -> host.current() instanceof LoginActivity);
        host.type("editTextPassword", "pw");
        host.tap("buttonLogin");
        host.waitFor(() -> host.current() instanceof MainActivity);
    }

    /**
     * A new report of one photo taken where the device is, completed and uploaded; the report
     * progress list shows it after its sync. Returns the task id the server gave it.
     */
    static String reportOnServer(Host host, TestServer server, String phone) throws Exception {
        signIn(host, server, phone);
        // The position is set before the photo is taken so that the photo can get its GPS tag and
        // go on to upload.
        Host.locate(31.23, 121.47);
        host.tap("buttonSelfReport");
        host.tap("buttonTakePhoto");
        // This has to be read before buttonComplete, because completing a new report removes
        // tempTaskId from the preferences.
        String temp = prefs().getString("tempTaskId", null);
        host.tap("buttonComplete");
        host.waitFor(ReportSteps::allUploaded);
        // The server links the temporary id to its real task id through the upload, so this call
        // runs only after allUploaded holds.
        String task = server.server.realTaskFor(temp);
        host.tap("layoutReportProgress");
        // The list writes the report to the local table after its sync; waiting for that row lets
        // openReport find it.
        host.waitFor(() -> report(task) != null);
        return task;
    }

    /** No photo waits for its GPS tag or its upload (a test ends with the upload loop at rest). */
    static boolean allUploaded() {
        // States 0 and 1 both fall below 2, so a count of zero means every photo has reached state
        // 2. An empty table also counts as all uploaded.
        return DaoManager.photoDao.queryBuilder().where(PhotoDao.Properties.State.lt(2)).count() == 0;
    }

    /**
     * Returns the first row whose Task_detail_id matches, or null while nothing has synced. The
     * waits poll this method, so an empty result must give null and not throw.
     */
    static Report report(String task) {
        List<Report> reports = DaoManager.reportDao.queryBuilder().where(ReportDao.Properties.Task_detail_id.eq(task)).list();
        return reports.isEmpty() ? null : reports.get(0);
    }

    /** On the report progress list: shows that status's page and taps the report's row. */
    static void openReport(Host host, String tab, String task) throws Exception {
        host.tap(tab);
        // The row is found by its date text, so report(task) must already be non-null, as
        // reportOnServer ensures.
        host.waitFor(() -> host.texts().contains(report(task).getDate()));
        host.tap(report(task).getDate());
    }
}
