/*
 * Covers entry and account screens against the test server. StartActivity routes to login or the
 * main screen depending on saved preferences. Registration enforces the countdown on the code
 * button and the server-issued code. Online login shows the server's failure message and saves the
 * password sealed by PrefsCipher. Offline login checks only against the saved account. All tests
 * share the "appPreferences" file through the prefs field.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.elroza.carapp.Host;
import com.elroza.carapp.TestServer;
import com.elroza.carapp.data.PrefsCipher;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartLoginRegisterTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    /**
     * This is the file the app reads for account and pd, so writing to it sets up the saved state
     * each test needs.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("appPreferences", Context.MODE_PRIVATE);

    @Test
    public void startSendsANewUserToLoginAndASavedOneToTheMainScreen() {
        // host.start returns the activity in front once starting settles, so StartActivity's
        // forwarding shows up in the returned type.
        assertTrue(host.start(StartActivity.class) instanceof LoginActivity);
        prefs.edit().putString("account", "13900000001").putString("pd", "pw").commit();
        assertTrue(host.start(StartActivity.class) instanceof MainActivity);
    }

    @Test
    public void registerTakesTheCodeTheServerIssuedAndReturnsToLoginWithThePhone() throws Exception {
        host.start(LoginActivity.class);
        host.tap("buttonRegister");
        host.type("editTextPhoneNumber", "13900000002");
        Button codeButton = (Button) host.find("buttonGetVerificationCode");
        host.tap("buttonGetVerificationCode");
        // The button is disabled during its countdown. After 61 simulated seconds it is enabled
        // again and shows "获取验证码" once more.
        host.waitFor(() -> codeButton.getText().toString().endsWith("秒后重新发送"));
        assertFalse(codeButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());
        host.type("editTextPassword", "pw2");
        host.type("editTextRepeatPassword", "pw2");

        // A code different from the issued one is always typed: if the server issued 000000 the
        // test types 111111, otherwise it types 000000.
        host.type("editTextVerificationCode", "000000".equals(server.server.codeFor("13900000002")) ? "111111" : "000000");
        host.tap("buttonRegister");
        host.waitFor(() -> ShadowToast.getTextOfLatestToast().contains("验证码错误"));

        // The issued code still works after one wrong attempt.
        host.type("editTextVerificationCode", server.server.codeFor("13900000002"));
        host.tap("buttonRegister");
        host.waitFor(() -> host.current() instanceof LoginActivity);
        // Registering saves the phone as the account and fills it into LoginActivity's phone
        // field.
        assertEquals("13900000002", prefs.getString("account", null));
        assertEquals("13900000002", ((EditText) host.find("editTextPhoneNumber")).getText().toString());
    }

    @Test
    public void loginLetsARegisteredUserInAndRefusesAWrongPasswordWithTheServersMessage() throws Exception {
        register("13900000003", "pw3");
        host.start(LoginActivity.class);
        // An empty phone is refused locally with an immediate toast, so there is nothing to wait
        // for.
        host.type("editTextPhoneNumber", "");
        host.tap("buttonLogin");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        host.type("editTextPhoneNumber", "13900000003");
        host.type("editTextPassword", "wrong");
        host.tap("buttonLogin");
        // A wrong password comes back from the server asynchronously as a toast, hence the wait.
        host.waitFor(() -> "登录失败:密码错误".equals(ShadowToast.getTextOfLatestToast()));

        host.type("editTextPassword", "pw3");
        host.tap("buttonLogin");
        host.waitFor(() -> host.current() instanceof MainActivity);
        // After an online login the saved pd differs from the typed password, and PrefsCipher.open
        // turns it back into "pw3".
        assertNotEquals("pw3", prefs.getString("pd", null));
        assertEquals("pw3", PrefsCipher.open(prefs.getString("pd", null)));
    }

    @Test
    public void offlineLoginTakesOnlyTheSavedAccount() {
        // The account and password are written straight into preferences, and the active network
        // is set to null before LoginActivity starts.
        prefs.edit().putString("account", "13900000004").putString("pd", "pw4").commit();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.start(LoginActivity.class);
        host.type("editTextPassword", "wrong");
        host.tap("buttonLogin");
        // Offline, a wrong password gets a local "密码错误" toast and the screen stays on login.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        host.type("editTextPassword", "pw4");
        host.tap("buttonLogin");
        // The saved password logs in offline, with a toast saying so.
        assertEquals("未连接网络,离线登录", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof MainActivity);
    }

    /** Registers through the app's own requests, as RegisterActivity sends them. */
    private void register(String phone, String password) throws Exception {
        // Same steps as ReportSteps.signIn without the login. The countdown is read from
        // RegisterActivity's verifyCodeButton field instead of a looked-up view.
        host.start(LoginActivity.class);
        host.tap("buttonRegister");
        host.type("editTextPhoneNumber", phone);
        host.tap("buttonGetVerificationCode");
        host.waitFor(() -> ((RegisterActivity) host.current()).verifyCodeButton.getText().toString().endsWith("秒后重新发送"));
        host.type("editTextPassword", password);
        host.type("editTextRepeatPassword", password);
        host.type("editTextVerificationCode", server.server.codeFor(phone));
        host.tap("buttonRegister");
        host.waitFor(() -> host.current() instanceof LoginActivity);
    }
}
