/*
 * Tests calling end to end, with the test server and a Host running for each test. A saved account
 * in shared preferences makes the app start logged in. Calls are driven from both sides: through
 * the app's buttons, and through RemoteParty acting as the far end. Progress is observed through
 * the header call button's drawable, the server's call log and the call core's counts.
 */
package com.elroza.carapp.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;

import com.elroza.carapp.Host;
import com.elroza.carapp.R;
import com.elroza.carapp.TestServer;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.ui.IncomingCallActivity;
import com.elroza.carapp.ui.MainActivity;
import com.elroza.carapp.ui.OutgoingCallActivity;
import com.elroza.carapp.ui.SelfHelpReportActivity;
import com.elroza.carapp.ui.StartActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.RemoteParty;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoipCallTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        // commit() writes synchronously, so the credentials are stored before any activity starts.
        app.getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
                .edit().putString("account", "13900000020").putString("pd", "pw").commit();
    }

    /**
     * Resource id of the drawable the button currently shows; this is how the tests read the
     * header's call state.
     */
    private int image(String button) {
        return shadowOf(((ImageButton) host.find(button)).getDrawable()).getCreatedFromResId();
    }

    private void headerShows(int image) throws InterruptedException {
        // Polls rather than asserts, because the drawable changes on events that arrive after the
        // triggering call returns.
        host.waitFor(() -> image("imageButtonCall") == image);
    }

    @Test
    public void serviceButtonListsTheServicesOpenNowAndCallsTheChosenOneUntilHungUp() throws Exception {
        String catalogue = new String(Files.readAllBytes(server.catalogue.toPath()), StandardCharsets.UTF_8);
        // Rewrites one opening-hours window in the catalogue copy before the app syncs it. Which
        // services are offered afterwards then depends on the rewritten hours.
        Files.write(server.catalogue.toPath(), catalogue.replace("\"begin\": \"08:00:00\", \"end\": \"20:00:00\"",
                "\"begin\": \"23:59:59\", \"end\": \"00:00:00\"").getBytes(StandardCharsets.UTF_8));
        host.start(StartActivity.class);
        // Three services are stored, yet only two are offered below, because the list holds only
        // services open now.
        host.waitFor(() -> DaoManager.customerServiceDao.count() == 3);
        headerShows(R.drawable.call_head_gary);
        host.tap("buttonSelfReport");
        assertEquals(R.drawable.call_head_gary, image("callService"));

        host.tap("callService");
        assertEquals(Arrays.asList("报案客服", "道路救援"), host.texts());
        host.tap("道路救援");
        host.waitFor(() -> server.server.calls().size() == 1);
        // Only the prefix is compared, because the logged line continues after the callee.
        assertTrue(server.server.calls().get(0).startsWith("13900000020 -> 8003 "));
        // Early media from the far end is what brings up the outgoing-call screen here.
        RemoteParty.sendEarlyMedia();
        host.waitFor(() -> host.current() instanceof OutgoingCallActivity);
        assertTrue(host.texts().contains("道路救援"));

        host.tap("buttonReject");
        host.waitFor(() -> host.current() instanceof SelfHelpReportActivity);
        assertEquals("通话结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerButtonDialsATypedNumberHangsUpInCallAndAnEmptyNumberRecallsTheLastCall() throws Exception {
        host.start(MainActivity.class);
        headerShows(R.drawable.call_head_gary);
        host.tap("imageButtonCall");
        host.tap("buttonCall");
        // With no call made yet, an empty number only shows a toast.
        assertEquals("没有通话记录", ShadowToast.getTextOfLatestToast());
        host.type("editTextPhone", "10086");
        host.tap("buttonCall");
        host.waitFor(() -> server.server.calls().size() == 1);
        assertTrue(server.server.calls().get(0).startsWith("13900000020 -> 10086 "));

        RemoteParty.answer();
        headerShows(R.drawable.call_head_green);
        // Tapping the header while connected hangs up and restores the registered look. The next
        // empty dial refills the last dialled number instead of calling.
        host.tap("imageButtonCall");
        headerShows(R.drawable.call_head_gary);
        host.tap("imageButtonCall");
        host.tap("buttonCall");
        assertEquals("10086", ((EditText) host.find("editTextPhone")).getText().toString());
    }

    @Test
    public void incomingCallShowsItsScreenWhereAnswerConnectsAndDeclineEndsAndASecondCallerIsBusy() throws Exception {
        host.start(MainActivity.class);
        headerShows(R.drawable.call_head_gary);
        RemoteParty.call("\"报案客服\" <sip:8001@127.0.0.1>");
        host.waitFor(() -> host.current() instanceof IncomingCallActivity);
        assertTrue(host.texts().contains("报案客服"));
        host.tap("buttonAccept");
        assertTrue(host.current() instanceof MainActivity);
        headerShows(R.drawable.call_head_green);

        // A second caller during a connected call is refused at once. It only appears as a call
        // log entry, the screen stays, and one call remains.
        RemoteParty.call("sip:8003@127.0.0.1");
        host.waitFor(() -> CallManager.getCore().getCallLogs().length == 1);
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(1, CallManager.getCore().getCallsNb());
        RemoteParty.hangUp();
        host.waitFor(() -> CallManager.getCore().getCallsNb() == 0);

        RemoteParty.call("sip:8002@127.0.0.1");
        host.waitFor(() -> host.current() instanceof IncomingCallActivity);
        host.tap("buttonReject");
        assertTrue(host.current() instanceof MainActivity);
        // Three log entries: the answered first call, the refused second and the declined third.
        host.waitFor(() -> CallManager.getCore().getCallLogs().length == 3);
        assertEquals(0, CallManager.getCore().getCallsNb());
    }

    @Test
    public void lostNetworkShowsUnregisteredAndItsReturnRegistersAgain() throws Exception {
        host.start(MainActivity.class);
        headerShows(R.drawable.call_head_gary);
        host.network(false);
        headerShows(R.drawable.img_call_head);
        // Six seconds of main-looper time pass offline, after which the core has no proxy
        // configurations left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, CallManager.getCore().getProxyConfigList().length);

        host.network(true);
        headerShows(R.drawable.call_head_gary);
    }
}
