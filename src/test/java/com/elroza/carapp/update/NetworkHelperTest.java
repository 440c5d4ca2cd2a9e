/*
 * Sends a login command through NetworkHelper.post to the test server's command URL and checks
 * that the callback receives a JSON reply. For a phone that was never registered, that reply is
 * code -1 with the server's message, and onError is not called. The two callback fields are the
 * only link between the asynchronous post and the test thread.
 */
package com.elroza.carapp.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elroza.carapp.Host;
import com.elroza.carapp.TestServer;
import com.elroza.carapp.app.Settings;
import com.elroza.carapp.data.Request;
import com.elroza.carapp.data.RequestDataLogin;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkHelperTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Written by the callback; send returns once either field is non-null.
     */
    private JSONObject reply;
    private String error;

    @Test
    public void aCommandGoesOutEncryptedAndItsReplyComesBackDecrypted() throws Exception {
        // The request is built as the app builds it, and Request.toString gives the text that post
        // sends.
        send(new Request("login", new RequestDataLogin("13800000000", "secret")));
        assertNull(error);
        // Code -1 with this message is the server's answer for an unknown phone.
        assertEquals(-1, reply.getInt("code"));
        assertEquals("用户不存在", reply.getString("msg"));
    }

    private void send(Request request) throws InterruptedException {
        NetworkHelper.post(request.toString(), Settings.SERVER + "/cwom/api/cmd", new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                reply = jsonObject;
            }

            @Override
            public void onError(String msg) {
                error = msg;
            }
        });
        // A Host is built only for its waitFor polling, since this class declares no Host rule.
        new Host().waitFor(() -> reply != null || error != null);
    }
}
