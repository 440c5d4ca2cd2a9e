/*
 * Checks the convenience-service hub opened from MainActivity. The buy-car guide and the mall must
 * load their pages in a WebView and return to the hub through buttonBack. The insurers list must
 * come from the server and dial the confirmed number. An agent service must dial the hotline only
 * after buttonDo. Every test starts on the hub via openTheHub, and dialling is read from
 * Host.sentOut.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.elroza.carapp.Host;
import com.elroza.carapp.TestServer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceHubTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    @Before
    public void openTheHub() {
        // Storing an account and then starting MainActivity is enough to reach the hub without a
        // login.
        RuntimeEnvironment.getApplication().getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
                .edit().putString("account", "13900000050").commit();
        host.start(MainActivity.class);
        host.tap("buttonConvenientAgent");
    }

    /**
     * Exactly one intent must have gone out, so a second dial or any other outgoing intent fails
     * the check.
     */
    private void assertDialled(String number) {
        assertEquals(1, host.sentOut.size());
        assertEquals(Intent.ACTION_CALL, host.sentOut.get(0).getAction());
        assertEquals("tel:" + number, host.sentOut.get(0).getDataString());
    }

    @Test
    public void theBuyCarGuideAndTheMallOpenTheirPagesAndBackReturnsToTheHub() {
        host.tap("carMarketGuide");
        assertTrue(host.current() instanceof GuideBuyCarActivity);
        // Robolectric's WebView shadow only records the last URL requested, so the check is on the
        // address and no page is fetched.
        assertEquals("http://car.m.autohome.com.cn", shadowOf((WebView) host.find("webView")).getLastLoadedUrl());
        // buttonBack returns to the hub, which is why "shopping" can be tapped next.
        host.tap("buttonBack");
        host.tap("shopping");
        assertTrue(host.current() instanceof ShoppingMallActivity);
        assertEquals("http://www.mall.example/shop/index.php", shadowOf((WebView) host.find("webView")).getLastLoadedUrl());
        host.tap("buttonBack");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void theInsurersListShowsTheServersCompaniesAndDialsTheConfirmedOne() throws Exception {
        host.tap("agentInsurance");
        // The companies come from the server's reply, so the test waits for one name before
        // checking the rest of the text.
        host.waitFor(() -> host.texts().contains("远航示例保险"));
        assertTrue(host.texts().containsAll(Arrays.asList("晴川示例保险", "晴川示例财产保险有限公司",
                "出险无忧，理赔快捷", "一家示例财产保险公司，提供车险、意外险等服务。", "4000000001")));
        // Tapping a number only opens a prompt. Closing it sends nothing, and tapping the same
        // number again reopens the prompt.
        host.tap("4000000002");
        assertTrue(host.texts().contains("拨打 4000000002"));
        host.tap("close");
        assertTrue(host.sentOut.isEmpty());
        host.tap("4000000002");
        host.tap("buttonDo");
        assertDialled("4000000002");
    }

    @Test
    public void anAgentServiceDialsTheHotlineAfterConfirmation() {
        host.tap("convenientAgent");
        host.tap("agentSale");
        // This prompt shows the hotline with dashes, while assertDialled expects it without them.
        assertTrue(host.texts().contains("拨打 400-000-0000"));
        // Leaving the prompt with back counts as a refusal, just as close does.
        host.back();
        assertTrue(host.sentOut.isEmpty());
        // A different agent service, once confirmed, dials the same hotline.
        host.tap("agentViolation");
        host.tap("buttonDo");
        assertDialled("4000000000");
    }
}
