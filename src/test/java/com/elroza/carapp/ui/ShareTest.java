/*
 * Checks that buttonShare on the main screen passes one share request to OnekeyShare.
 * OnekeyShare.SHOWN records each request as a map of fields, and the test reads back the title,
 * the link and the text built from them.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elroza.carapp.Host;
import com.elroza.carapp.TestServer;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.onekeyshare.OnekeyShare;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    @Test
    public void shareHandsTheAppsTitleAndLinkToTheShareSheet() {
        RuntimeEnvironment.getApplication().getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
                .edit().putString("account", "13900000040").commit();
        host.start(MainActivity.class);
        // SHOWN can already hold entries from earlier tests, so the size is recorded first and the
        // new entry is read at that index.
        int before = OnekeyShare.SHOWN.size();
        host.tap("buttonShare");
        assertEquals(before + 1, OnekeyShare.SHOWN.size());
        Map<String, String> shared = OnekeyShare.SHOWN.get(before);
        assertEquals("车主助手", shared.get("title"));
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.elroza.carapp", shared.get("url"));
        // The text is the title followed directly by the link, with nothing between them.
        assertEquals("车主助手http://a.app.qq.com/o/simple.jsp?pkgname=com.elroza.carapp", shared.get("text"));
    }
}
