/*
 * Tests of the personal center tab. Each test registers and logs in its own phone number through
 * logIn, which returns only after the UserSync service has stopped itself. prefs is the app's
 * "appPreferences" store; the tests read it to check what was saved and edit it to drop cached
 * user data. The tests cover points sent by the server, profile edits and their round trip, the
 * checks made on a password change, and what logout clears.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.elroza.carapp.Host;
import com.elroza.carapp.R;
import com.elroza.carapp.TestServer;
import com.elroza.carapp.call.CallManager;
import com.elroza.carapp.data.PrefsCipher;
import com.elroza.carapp.data.UserData;
import com.elroza.carapp.service.UserSync;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    /**
     * This is the same store the app writes the login and the cached "userData" into.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("appPreferences", Context.MODE_PRIVATE);

    @Test
    public void pointsShowWhatTheServerHoldsForTheUser() throws Exception {
        String catalogue = new String(Files.readAllBytes(server.catalogue.toPath()), StandardCharsets.UTF_8);
        // The catalogue is rewritten before login, so the first sync already returns 250 points.
        Files.write(server.catalogue.toPath(), catalogue.replace("\"integral\": \"100\"", "\"integral\": \"250\"").getBytes(StandardCharsets.UTF_8));
        logIn("13900000101", "pw");
        host.waitFor(() -> "250".equals(text("textViewMyPoints")));
    }

    @Test
    public void editedNameAndPlateReachTheServerAndSurviveAFreshSync() throws Exception {
        logIn("13900000102", "pw");
        host.tap("buttonPersonInfo");
        assertEquals("13900000102", text("phoneNumber"));
        // The save button shows only while an edited field differs from the stored value; clearing
        // the name back to empty hides it again.
        assertFalse(saveShown());
        host.type("fullName", "张三");
        assertTrue(saveShown());
        host.type("fullName", "");
        assertFalse(saveShown());

        host.type("fullName", "张三");
        host.type("plateNumber", "沪A12345");
        host.tap("buttonSave");
        host.waitFor(() -> server.server.user("13900000102").contains("\"userName\":\"张三\""));
        assertTrue(server.server.user("13900000102").contains("\"plateNumber\":\"沪A12345\""));
        // After a successful save nothing differs any more, so the button hides.
        host.waitFor(() -> !saveShown());

        // Dropping the cached "userData" forces the profile to come back from the server, which
        // proves the edits were stored there and not only on the device.
        prefs.edit().remove("userData").commit();
        host.back();
        host.waitFor(() -> UserData.read() != null);
        host.tap("buttonPersonInfo");
        assertEquals("张三", text("fullName"));
        assertEquals("沪A12345", text("plateNumber"));
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndTheNextLogInTakesTheNewOne() throws Exception {
        logIn("13900000103", "pw");
        host.tap("buttonChangePassword");
        // The checks are expected in this order: a missing old password, a wrong old password,
        // then new passwords that differ; only then does the change succeed.
        host.tap("buttonSave");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        host.type("oldPassword", "wrong");
        host.type("newPassword", "new");
        host.type("newPasswordRepeat", "new");
        host.tap("buttonSave");
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        host.type("oldPassword", "pw");
        host.type("newPasswordRepeat", "other");
        host.tap("buttonSave");
        assertEquals("新密码不一致", ShadowToast.getTextOfLatestToast());
        host.type("newPasswordRepeat", "new");
        host.tap("buttonSave");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new", PrefsCipher.open(prefs.getString("pd", null)));
        // The stored "pd" must be ciphertext that PrefsCipher.open turns back into "new", never
        // the plain password.
        assertNotEquals("new", prefs.getString("pd", null));
        assertFalse(prefs.getString("userData", null).contains("\"password\""));
        host.waitFor(() -> server.server.user("13900000103").contains("\"password\":\"new\""));

        // Logging out and back in with the old password must fail; only the new one reaches
        // MainActivity.
        host.tap("buttonCancel");
        host.tap("buttonLogout");
        host.type("editTextPhoneNumber", "13900000103");
        host.type("editTextPassword", "pw");
        host.tap("buttonLogin");
        host.waitFor(() -> "登录失败:密码错误".equals(ShadowToast.getTextOfLatestToast()));
        host.type("editTextPassword", "new");
        host.tap("buttonLogin");
        host.waitFor(() -> host.current() instanceof MainActivity);
    }

    @Test
    public void logOutShowsLoginAndLeavesNothingOfTheUserForTheNext() throws Exception {
        logIn("13900000104", "pa");
        host.tap("buttonLogout");
        assertTrue(host.current() instanceof LoginActivity);
        // Logout must clear the account, the password and the cached user, and leave the call core
        // with no proxy configs.
        assertNull(prefs.getString("account", null));
        assertNull(prefs.getString("pd", null));
        assertNull(UserData.read());
        assertEquals(0, CallManager.getCore().getProxyConfigList().length);

        logIn("13900000105", "pb");
        // The next user's identity and password must reach the app and the server with nothing
        // left from the previous user.
        assertEquals("13900000105", UserData.read().getIdentity());
        assertTrue(server.server.user("13900000105").contains("\"password\":\"pb\""));
    }

    private boolean saveShown() {
        return host.current().findViewById(R.id.buttonSave).isShown();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Registers and logs in through the app's screens, then opens the personal center tab and lets its sync end. */
    private void logIn(String phone, String password) throws Exception {
        // LoginActivity is started only when it is not already showing, so logIn also works right
        // after a logout.
        if (!(host.current() instanceof LoginActivity)) {
            host.start(LoginActivity.class);
        }
        host.tap("buttonRegister");
        host.type("editTextPhoneNumber", phone);
        host.tap("buttonGetVerificationCode");
        // The countdown suffix on the code button shows that the code was requested, so the server
        // holds a code for the phone before it is read.
        host.waitFor(() -> ((TextView) host.current().findViewById(R.id.buttonGetVerificationCode)).getText().toString().endsWith("秒后重新发送"));
        host.type("editTextPassword", password);
        host.type("editTextRepeatPassword", password);
        host.type("editTextVerificationCode", server.server.codeFor(phone));
        host.tap("buttonRegister");
        host.waitFor(() -> host.current() instanceof LoginActivity);
        host.type("editTextPassword", password);
        host.tap("buttonLogin");
        host.waitFor(() -> host.current() instanceof MainActivity);
        host.tap("personalCenter");
        // The tab starts a UserSync; waiting until it stops itself ensures each test begins after
        // the sync has written its data.
        host.waitFor(() -> shadowOf(host.service(UserSync.class)).isStoppedBySelf());
    }
}
