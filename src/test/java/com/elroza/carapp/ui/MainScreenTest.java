/*
 * Tests of MainActivity's home screen with a stored account and password. page() reads the
 * fragment held in R.id.container, which tells which page is showing. One test walks every tab and
 * menu button to its page and back, then checks the two-press exit. The other seeds local reports,
 * starts through StartActivity, and checks the open-report count and the news header pager.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elroza.carapp.Host;
import com.elroza.carapp.R;
import com.elroza.carapp.TestServer;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.report.Report;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    @Before
    public void loggedIn() {
        // This runs before each test and commits before any start, so the activity always starts
        // with a login present.
        RuntimeEnvironment.getApplication().getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
                .edit().putString("account", "13900000010").putString("pd", "pw").commit();
    }

    private Fragment page() {
        return ((MainActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void tabsAndMenuButtonsOpenTheirPagesAndBackReturnsHomeThenExits() {
        MainActivity main = (MainActivity) host.start(MainActivity.class);
        assertTrue(page() instanceof MenuFragment);

        // Each pair holds the view id to tap and the simple class name of the fragment expected in
        // the container after the tap.
        String[][] opens = {{"latestInformation", "LatestInformationListFragment"}, {"notifyMessage", "NotificationMessageListFragment"},
                {"personalCenter", "PersonalCenterFragment"}, {"layoutReportProgress", "ReportProgressListFragment"},
                {"buttonConvenientAgent", "ServiceFragment"}, {"buttonBuyCar", "LiabilityManualFragment"},
                {"buttonAutoRepair", "MapShopFragment"}, {"buttonRoadsideAssistance", "RoadsideAssistanceFragment"}};
        for (String[] open : opens) {
            host.tap(open[0]);
            assertEquals(open[1], page().getClass().getSimpleName());
            // The action button is expected to stay visible on every page opened from home.
            assertEquals(View.VISIBLE, main.actionButton.getVisibility());
            host.back();
            assertTrue(page() instanceof MenuFragment);
        }
        host.tap("latestInformation");
        host.tap("buttonBack");
        assertTrue(page() instanceof MenuFragment);

        // On the home menu the first back only shows the toast and keeps the activity; the second
        // back finishes it.
        host.back();
        assertEquals("再按一次退出车主助手", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        host.back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsTheServersNewsWithDownloadedThumbnailsAndCountsOpenReports() throws Exception {
        for (String state : new String[]{"未审核", "审核退回", "已审核"}) {
            // A null id lets the DAO assign one. Of the three statuses, the home counter is
            // expected to show 2.
            DaoManager.reportDao.insert(new Report(null, "T-" + state, null, state, null, null, null, "2015-01-01 00:00:00", null, null, null, null));
        }
        host.start(StartActivity.class);
        MenuFragment menu = (MenuFragment) page();
        assertEquals("2", ((TextView) host.find("textViewReportCount")).getText().toString());

        // The header pager fills asynchronously, so the test waits for the three news items.
        host.waitFor(() -> menu.headViewPager.getAdapter().getCount() == 3);
        ViewPager pager = menu.headViewPager;
        List<Object> ids = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            host.settle();
            // Page i is expected to hold the view tagged with the Long 3 - i: page 0 holds 3, page
            // 1 holds 2, page 2 holds 1. A missing tag records false.
            ids.add(pager.findViewWithTag(Long.valueOf(3 - i)) != null);
        }
        assertFalse(ids.contains(false));

        pager.setCurrentItem(0);
        // After page 0 is selected, the pager is expected to move to page 1 by itself.
        host.waitFor(() -> pager.getCurrentItem() == 1);
        // Tag 2 is on page 1, and clicking it opens the detail activity for that news item.
        pager.findViewWithTag(Long.valueOf(2)).performClick();
        host.settle();
        assertTrue(host.current() instanceof LatestInformationDetailActivity);
    }
}
