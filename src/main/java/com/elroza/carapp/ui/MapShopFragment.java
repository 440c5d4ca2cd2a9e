/*
 * Shows a Baidu map of shops with an own-location layer and a detail panel for the selected shop.
 * The map, icons, listeners and location client are set up in onActivityCreated from the view
 * inflated in onCreateView, so onCreateView must run first. The two quick search buttons call
 * searchShops, which replaces all overlays with one marker per shop of the given type; marker
 * clicks go through showShop, and map clicks clear the selection. Location updates run only
 * between onResume and onPause, and onDestroy releases the map and both icons.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.elroza.carapp.R;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.shop.Shop;
import com.elroza.carapp.dao.shop.ShopDao;
import com.elroza.carapp.service.ShopSync;

import logging.core.AppLogger;

import java.util.List;

public class MapShopFragment extends Fragment {

    private View contentView;

    MapView mapView;

    BaiduMap baiduMap;

    private LocationClient locationClient;

    private MapLocationListener locationListener;

    private TextView nameText;

    private TextView hoursText;

    private TextView addressText;

    private TextView contactsText;

    private TextView phoneText;

    /**
     * True until MapLocationListener handles the first location fix, which then centers the map
     * once.
     */
    boolean isFirstLocate;

    LinearLayout shopInfoLayout;

    private BitmapDescriptor selectedIcon;

    /**
     * Package visible so MapClickListener can reset the selected marker; recycled in onDestroy
     * along with selectedIcon.
     */
    BitmapDescriptor normalIcon;

    /**
     * The marker currently drawn with selectedIcon, or null when nothing is selected; shared with
     * MapClickListener.
     */
    Marker selectedMarker;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both icons are created once per activity creation and reused by every marker, so they
        // must stay alive until onDestroy recycles them.
        normalIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker_normal);
        selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker_selected);

        // contentView comes from onCreateView, which the fragment lifecycle runs before this
        // method.
        mapView = (MapView) contentView.findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();

        // 隐藏缩放控件
        mapView.showZoomControls(false);

        // The zoom level is set before the fixed initial center, which the first location fix
        // later animates away from.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        baiduMap.setMapStatus(msu);

        MapStatusUpdate center = MapStatusUpdateFactory.newLatLng(new LatLng(26.051454, 119.281046));
        baiduMap.setMapStatus(center);

        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        // 快速查询洗车
        contentView.findViewById(R.id.carWash).setOnClickListener(new MapShopWashClickListener(this));

        // 快速查询修车
        contentView.findViewById(R.id.autoRepair).setOnClickListener(new MapShopRepairClickListener(this));

        // 地图上点图标事件
        baiduMap.setOnMarkerClickListener(new MapMarkerClickListener(this));

        // 地图上点非图标事件
        baiduMap.setOnMapClickListener(new MapClickListener(this));

        // 启动本地Shop数据同步
        getActivity().startService(new Intent(getActivity(), ShopSync.class));

        // Set before the location client exists, so the first fix delivered after onResume starts
        // the client re-centers the map.
        isFirstLocate = true;

        // 定位相关初始化
        // 定位初始化
        locationListener = new MapLocationListener(this);
        locationClient = new LocationClient(ThisApp.appContext);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setProdName("com.elroza.carapp");
        // setScanSpan takes milliseconds, so fixes repeat about every 3 seconds while the client
        // runs.
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        // The client is only configured here; onResume starts it and onPause stops it.
        locationClient.setLocOption(option);

        selectedMarker = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_map_shop, container, false);

        shopInfoLayout = (LinearLayout) contentView.findViewById(R.id.layoutShop);

        nameText = (TextView) contentView.findViewById(R.id.name);
        hoursText = (TextView) contentView.findViewById(R.id.shopHours);
        addressText = (TextView) contentView.findViewById(R.id.address);
        contactsText = (TextView) contentView.findViewById(R.id.contacts);
        phoneText = (TextView) contentView.findViewById(R.id.phone);

        return contentView;
    }

    @Override
    public void onDestroy() {
        // Only the listener is unregistered here; the client was already stopped in onPause, which
        // runs before onDestroy.
        locationClient.unRegisterLocationListener(locationListener);

        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        normalIcon.recycle();
        selectedIcon.recycle();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AppLogger.debug("MapShopFragment onPause");//***DEBUG_LOG***

        locationClient.stop();
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug("MapShopFragment onResume");//***DEBUG_LOG***

        mapView.onResume();
        locationClient.start();
    }

    /**
     * Clears every overlay, including any selected marker, then adds one marker per shop whose
     * TypeName equals type, ordered by ascending Priority. Each marker stores the shop id under
     * "id" for MapMarkerClickListener and uses the priority as its z index, so higher priority
     * shops draw on top. An empty result only shows a toast naming the type, leaving the map
     * empty.
     */
    final void searchShops(String type) {
        baiduMap.clear();

        List<Shop> shopList = DaoManager.shopDao.queryBuilder()
                .where(ShopDao.Properties.TypeName.eq(type))
                .orderAsc(ShopDao.Properties.Priority).list();
        if (shopList.size() == 0) {
            Toast.makeText(getActivity(), "无" + type + "店", Toast.LENGTH_SHORT).show();
        } else {
            for (Shop shop : shopList) {
                Bundle extraInfo = new Bundle();
                extraInfo.putLong("id", shop.getId());
                LatLng shopLatLng = new LatLng(shop.getLatitude(), shop.getLongitude());
                MarkerOptions option = new MarkerOptions().position(shopLatLng).icon(normalIcon)
                        .zIndex(shop.getPriority()).extraInfo(extraInfo);
                baiduMap.addOverlay(option);
            }
        }
    }

    /**
     * Fills the info panel from the shop, puts the selected icon on the tapped marker and the
     * normal icon back on the previous one, then animates the map to the shop's coordinates.
     */
    final void showShop(Shop shop, Marker marker) {
        AppLogger.debug("showShop " + shop.getAddress() + " "
                + shop.getLatitude() + " "
                + shop.getLongitude() + " "
                + shop.getContacts() + " "
                + shop.getPhone());//***DEBUG_LOG***

        nameText.setText(shop.getName());
        hoursText.setText(shop.getShopHours());
        addressText.setText(shop.getAddress());
        contactsText.setText(shop.getContacts());
        phoneText.setText(shop.getPhone());
        shopInfoLayout.setVisibility(View.VISIBLE);

        marker.setIcon(selectedIcon);
        if (selectedMarker != null) {
            selectedMarker.setIcon(normalIcon);
        }

        // 指定的marker变为选中状态
        selectedMarker = marker;

        MapStatusUpdate center = MapStatusUpdateFactory.newLatLng(
                new LatLng(shop.getLatitude(), shop.getLongitude()));
        baiduMap.animateMapStatus(center);
    }
}
