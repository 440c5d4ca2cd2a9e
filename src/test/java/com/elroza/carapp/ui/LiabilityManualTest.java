/*
 * One test opens the liability manual from the home menu with only an account stored: the manual's
 * title is expected as the second visible text, and its body text must be gone after buttonBack.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elroza.carapp.Host;
import com.elroza.carapp.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiabilityManualTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    @Test
    public void theManualOpensFromTheHomeMenuAndBackReturnsHome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
                .edit().putString("account", "13900000030").commit();
        host.start(MainActivity.class);
        host.tap("buttonBuyCar");
        // Index 1 is used because the title is expected to be the second text on the screen.
        assertEquals("事故责任手册", host.texts().get(1));
        assertTrue(host.texts().stream().anyMatch(text -> text.startsWith("发生交通事故后")));
        host.tap("buttonBack");
        assertFalse(host.texts().stream().anyMatch(text -> text.startsWith("发生交通事故后")));
        // The last step looks up a home-menu button again, which the manual page had replaced.
        host.find("buttonRoadsideAssistance");
    }
}
