/*
 * Tests of the notifications tab for a user who registers and logs in through the app's own
 * screens, reading the verification code from the test server. Setup waits until the tab shows
 * three unread messages. One test opens a message and checks that the counters move; the other
 * adds a message on the server and sends a push, expecting the tab to fetch it.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.elroza.carapp.Host;
import com.elroza.carapp.TestServer;
import com.elroza.carapp.service.MessageSync;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationMessageTest {

    /**
     * One phone number is used both for registration and for the server message added later, so
     * both refer to the same user.
     */
    private static final String PHONE = "13900000041";

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    /** Registers and logs in through the app's screens; tab three then shows the server's messages. */
    @Before
    public void openMessages() throws Exception {
        host.start(LoginActivity.class);
        host.tap("buttonRegister");
        host.type("editTextPhoneNumber", PHONE);
        host.tap("buttonGetVerificationCode");
        // The code must exist on the server, and the waiting text must be gone before the form is
        // filled in.
        host.waitFor(() -> server.server.codeFor(PHONE) != null && !host.texts().contains("请稍候…"));
        host.type("editTextPassword", "pw");
        host.type("editTextRepeatPassword", "pw");
        host.type("editTextVerificationCode", server.server.codeFor(PHONE));
        host.tap("buttonRegister");
        // Registering returns to LoginActivity, where only the password is typed before logging
        // in.
        host.waitFor(() -> host.current() instanceof LoginActivity);
        host.type("editTextPassword", "pw");
        host.tap("buttonLogin");
        host.waitFor(() -> host.current() instanceof MainActivity);
        host.tap("notifyMessage");
        host.waitFor(() -> host.texts().contains("未读(3)"));
    }

    @Test
    public void theServersMessagesArriveUnreadAndOpeningOneMovesItToRead() {
        assertTrue(host.texts().containsAll(Arrays.asList("已读(0)", "全部(3)", "欢迎注册", "春节服务安排", "欢迎使用")));
        host.tap("欢迎使用");
        assertEquals("欢迎使用车主服务，出险时可在应用内自助报案。", ((TextView) host.find("content")).getText().toString());
        host.back();
        // Opening one message moves it from unread to read; the total stays 3.
        assertTrue(host.texts().containsAll(Arrays.asList("未读(2)", "已读(1)", "全部(3)")));
    }

    @Test
    public void aPushMessageFetchesTheNewMessage() throws Exception {
        // The tab's own sync has ended: a push while it runs starts no second one.
        host.waitFor(() -> shadowOf(host.service(MessageSync.class)).isStoppedBySelf());
        // The message exists only on the server until the push below makes the app fetch it.
        server.server.addMessage(PHONE, "保单到期", "您的保单即将到期。");
        host.push("1");
        host.waitFor(() -> host.texts().contains("未读(4)"));
        assertTrue(host.texts().contains("保单到期"));
    }
}
