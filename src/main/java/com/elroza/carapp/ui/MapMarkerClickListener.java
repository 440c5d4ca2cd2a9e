/*
 * Shows the shop behind a tapped marker: the marker's extra info holds the shop id written by
 * MapShopFragment.searchShops, which is loaded from the shop DAO and passed to showShop.
 */
package com.elroza.carapp.ui;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.shop.Shop;

import logging.core.AppLogger;

class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final MapShopFragment fragment;

    MapMarkerClickListener(MapShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        AppLogger.debug("onMarkerClick " + extraInfo);//***DEBUG_LOG***
        if (extraInfo != null) {
            // A marker without an id yields -1 and is skipped, as is an id with no stored shop;
            // returning false then leaves the click unhandled.
            long id = extraInfo.getLong("id", -1);
            if (id >= 0) {
                Shop shop = DaoManager.shopDao.load(id);
                if (shop != null) {
                    fragment.showShop(shop, marker);
                    return true;
                }
            }
        }

        return false;
    }
}
