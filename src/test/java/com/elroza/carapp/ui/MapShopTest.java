/*
 * Tests of the repair-shop map opened from the home menu with a stored account. openMap starts
 * MainActivity, taps "buttonAutoRepair", waits until the shop DAO holds the given number of shops
 * synced from the test server, and returns the BaiduMap of "bmapView". The tests check centring on
 * a last-known GPS fix, the markers shown per shop type, marker selection icons, the info panel,
 * and the toast shown for a type with no shops after the catalogue file is rewritten.
 */
package com.elroza.carapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.elroza.carapp.Host;
import com.elroza.carapp.R;
import com.elroza.carapp.TestServer;
import com.elroza.carapp.dao.DaoManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapShopTest {

    @Rule
    public TestServer server = new TestServer();
    @Rule
    public Host host = new Host();

    @Before
    public void loggedIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
                .edit().putString("account", "13900000010").commit();
    }

    /** Opens the map from the home menu and waits for the server's shops. */
    private BaiduMap openMap(int shops) throws Exception {
        host.start(MainActivity.class);
        host.tap("buttonAutoRepair");
        // The count passed in is the total the synced catalogue should produce; 4 in both tests
        // here.
        host.waitFor(() -> DaoManager.shopDao.count() == shops);
        return ((MapView) host.find("bmapView")).getMap();
    }

    @Test
    public void theMapCentresOnTheUserAndAMarkerTapShowsItsShop() throws Exception {
        // The fix is set on the shadow LocationManager before the map opens, so the map finds it
        // as the last known location when it starts.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        BaiduMap map = openMap(4);
        assertEquals(31.23, map.getMyLocationData().latitude, 1e-9);
        assertEquals(121.47, map.getCenter().longitude, 1e-9);

        host.tap("carWash");
        List<Marker> washes = map.getMarkers();
        // The car-wash filter shows two of the four shops; the first sits at latitude 31.2361.
        assertEquals(2, washes.size());
        assertEquals(31.2361, washes.get(0).getPosition().latitude, 1e-9);
        // A true result means the click was handled. The panel's texts follow the shop name in
        // this order: name, hours, address, contact, phone.
        assertTrue(map.performMarkerClick(washes.get(0)));
        assertEquals("[清泉洗车中心, 08:00-20:00, 滨江路 18 号, 王先生, 02100000001]",
                host.texts().subList(host.texts().indexOf("清泉洗车中心"), host.texts().size()).toString());
        // Selecting a marker moves the map centre to that shop, here longitude 121.4801.
        assertEquals(121.4801, map.getCenter().longitude, 1e-9);
        assertEquals(R.drawable.marker_selected, washes.get(0).getIcon().getResourceId());

        // A second shop takes the selection; a tap on the map clears it and hides the panel.
        map.performMarkerClick(washes.get(1));
        // Only one marker keeps the selected icon; the earlier one goes back to marker_normal.
        assertEquals(R.drawable.marker_normal, washes.get(0).getIcon().getResourceId());
        assertTrue(host.texts().contains("蓝天汽车美容"));
        // A click on empty map ground clears the selection, and the panel is gone once the looper
        // settles.
        map.performMapClick(new LatLng(31.2, 121.4));
        host.settle();
        assertFalse(host.texts().contains("蓝天汽车美容"));
        assertEquals(R.drawable.marker_normal, washes.get(1).getIcon().getResourceId());

        host.tap("autoRepair");
        // The repair filter replaces the wash markers with its own two, the first at latitude
        // 31.241.
        assertEquals(2, map.getMarkers().size());
        assertEquals(31.241, map.getMarkers().get(0).getPosition().latitude, 1e-9);
    }

    @Test
    public void aTypeWithNoShopClearsTheMapAndSaysSo() throws Exception {
        String data = new String(Files.readAllBytes(server.catalogue.toPath()), StandardCharsets.UTF_8);
        // Every quoted "修车" type is rewritten as "洗车", so all four shops become wash shops: the
        // wash filter shows 4 and the repair filter shows none.
        Files.write(server.catalogue.toPath(), data.replace("\"修车\"", "\"洗车\"").getBytes(StandardCharsets.UTF_8));
        BaiduMap map = openMap(4);
        host.tap("carWash");
        assertEquals(4, map.getMarkers().size());
        host.tap("autoRepair");
        assertEquals("无修车店", ShadowToast.getTextOfLatestToast());
        assertTrue(map.getMarkers().isEmpty());
    }
}
