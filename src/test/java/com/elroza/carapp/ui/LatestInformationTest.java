/*
 * Robolectric tests of the news tab: a stored account and password let StartActivity start, the
 * tab is tapped, and setup waits until the pager page lists three rows. titles() reads the row
 * titles of the current page. editNews rewrites the test server's catalogue file, so only fetches
 * made after an edit see the changed news. The tests cover category filtering, pull-to-refresh,
 * the detail page built from a downloaded package, and the toast shown when that package no longer
 * matches.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elroza.carapp.Host;
import com.elroza.carapp.R;
import com.elroza.carapp.TestServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LatestInformationTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    /** A saved login syncs the news and their thumbnails on start; tab two lists them. */
    @Before
    public void openNews() throws Exception {
        // The login is committed before host.start so that the app finds it already stored when it
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("appPreferences", Context.MODE_PRIVATE).edit()
                .putString("account", "13900000031").putString("pd", "pw").commit();
        host.start(StartActivity.class);
        host.tap("latestInformation");
        // Rows arrive asynchronously, so setup polls until the three news of the catalogue are
        // listed rather than reading the list at once.
        host.waitFor(() -> titles().size() == 3);
    }

    @Test
    public void newsAppearUnderTheirCategoriesWithThumbnailsAndPullToRefreshFetchesANewItem() throws Exception {
        assertEquals(Arrays.asList("冬季养车小贴士", "理赔流程说明", "洗车八折优惠"), titles());
        // Thumbnails are fetched separately from the titles, so the first image view is polled
        // until it has a drawable.
        host.waitFor(() -> ((ImageView) host.find("imageView")).getDrawable() != null);
        // Tapping the category label narrows the page to its one matching row.
        host.tap("保险理赔");
        assertEquals(Arrays.asList("理赔流程说明"), titles());

        host.tap("汽车养护");
        // The new item is added only to the server's catalogue, so the visible list stays the same
        // until the pull below starts a refresh.
        editNews(news -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", 4);
            item.addProperty("title", "轮胎保养");
            item.addProperty("type", "3");
            item.addProperty("date", "2015-02-01 08:00:00");
            item.addProperty("html", "<p>轮胎</p>");
            news.add(item);
        });
        host.pull("swipeRefreshLayout");
        host.waitFor(() -> titles().size() == 2);
        // The new item is expected above the older one on the category page.
        assertEquals(Arrays.asList("轮胎保养", "冬季养车小贴士"), titles());
        // The indicator must be stopped once the refreshed rows are shown, or the page would keep
        // spinning.
        assertFalse(((SwipeRefreshLayout) host.find("swipeRefreshLayout")).isRefreshing());
    }

    @Test
    public void openingAnItemShowsItsPageFromTheDownloadedPackage() throws Exception {
        host.tap("理赔流程说明");
        WebView webView = (WebView) host.current().findViewById(R.id.webView);
        host.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        File page = new File(URI.create(shadowOf(webView).getLastLoadedUrl()));
        // The WebView loads a local file URI, not a server URL, so the page comes from the
        // unpacked package.
        assertTrue(page.getPath().endsWith("/information/2/2/index.html"));
        assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains("理赔流程"));
        // The downloaded page is expected to load with JavaScript turned off.
        assertFalse(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void aPackageThatNoLongerMatchesItsMd5ShowsTheFailureToast() throws Exception {
        // Changing the html of the second news item changes its package, so the package no longer
        // matches its md5 and the download is expected to fail.
        editNews(news -> news.get(1).getAsJsonObject().addProperty("html", "<p>changed</p>"));
        host.tap("理赔流程说明");
        host.waitFor(() -> "下载资讯失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure no detail screen opens and MainActivity stays current.
        assertTrue(host.current() instanceof MainActivity);
    }

    /** The titles of the rows the selected category page shows. */
    private List<String> titles() {
        List<String> out = new ArrayList<>();
        ViewPager pager = (ViewPager) host.current().findViewById(R.id.pager);
        // With no pager or adapter yet, an empty list is returned so that waitFor keeps polling
        // instead of throwing.
        if (pager != null && pager.getAdapter() != null) {
            // Only child views that are laid out are read, so rows scrolled off screen are not
            // counted.
            ListView list = ((ListFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getListView();
            for (int i = 0; i < list.getChildCount(); i++) {
                out.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
            }
        }
        return out;
    }

    private void editNews(Consumer<JsonArray> edit) throws Exception {
        // The "news" array is changed in place by the consumer, so writing the parsed object back
        // stores the edit.
        JsonObject catalogue = JsonParser.parseString(new String(Files.readAllBytes(server.catalogue.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(catalogue.getAsJsonArray("news"));
        Files.write(server.catalogue.toPath(), catalogue.toString().getBytes(StandardCharsets.UTF_8));
    }
}
