/*
 * Receives fixes from the Baidu location client and feeds them to the fragment's map as its
 * own-location layer. The fragment's isFirstLocate flag, set in onActivityCreated, lets only the
 * first fix after that re-center the map; later fixes just move the location marker.
 */
package com.elroza.carapp.ui;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import logging.core.AppLogger;

public class MapLocationListener implements BDLocationListener {

    final MapShopFragment fragment;

    public MapLocationListener(MapShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix, or a fragment whose map view is not yet set, is ignored so nothing below
        // touches a missing map.
        if (location == null || fragment.mapView == null) {
            return;
        }

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius()).direction(location.getDirection())
                .latitude(location.getLatitude()).longitude(location.getLongitude()).build();

        AppLogger.debug("onReceiveLocation latitude="
                + location.getLatitude()
                + " longitude="
                + location.getLongitude());//***DEBUG_LOG***

        // 设置定位数据
        fragment.baiduMap.setMyLocationData(locData);

        // 第一次定位时，将地图位置移动到当前位置
        if (fragment.isFirstLocate) {
            AppLogger.debug("onReceiveLocation isFirstLoc=" + fragment.isFirstLocate);//***DEBUG_LOG***

            // Cleared first so the periodic fixes that follow only update the location layer and
            // never re-center the map.
            fragment.isFirstLocate = false;

            MapStatusUpdate center = MapStatusUpdateFactory.newLatLng(
                    new LatLng(location.getLatitude(), location.getLongitude()));
            fragment.baiduMap.animateMapStatus(center);
        }
    }
}
