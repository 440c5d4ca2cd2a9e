/*
 * Checks that the roadside-assistance hotline is dialled only after confirmation. Closing the
 * prompt must send nothing, and confirming must send exactly one ACTION_CALL intent.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.elroza.carapp.Host;
import com.elroza.carapp.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoadsideAssistanceTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    @Test
    public void theHotlineIsDialledOnlyAfterConfirmation() {
        // The only setup is an account in appPreferences; MainActivity is then started directly,
        // without going through login.
        RuntimeEnvironment.getApplication().getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
                .edit().putString("account", "13900000020").commit();
        host.start(MainActivity.class);
        host.tap("buttonRoadsideAssistance");
        host.tap("layoutAssistance");
        assertTrue(host.texts().contains("拨打 400-000-0000 ?"));
        host.tap("close");
        // Host.sentOut collects the intents the app sends out, so an empty list means no call went
        // out when the prompt was closed.
        assertTrue(host.sentOut.isEmpty());

        host.tap("imageViewPhone");
        host.tap("buttonDo");
        assertEquals(1, host.sentOut.size());
        assertEquals(Intent.ACTION_CALL, host.sentOut.get(0).getAction());
        // The dialled number drops the dashes that the prompt shows.
        assertEquals("tel:4000000000", host.sentOut.get(0).getDataString());
    }
}
