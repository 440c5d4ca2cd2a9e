/*
 * Clears the shop selection whenever the map itself or a map point of interest is tapped: the shop
 * info panel is hidden and the highlighted marker is reset to the normal icon and forgotten.
 */
package com.elroza.carapp.ui;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements BaiduMap.OnMapClickListener {

    final MapShopFragment fragment;

    MapClickListener(MapShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (fragment.shopInfoLayout.getVisibility() == View.VISIBLE) {
            fragment.shopInfoLayout.setVisibility(View.GONE);
        }

        // Setting selectedMarker to null stops MapShopFragment.showShop from resetting this marker
        // again on the next selection.
        if (fragment.selectedMarker != null) {
            fragment.selectedMarker.setIcon(fragment.normalIcon);
            fragment.selectedMarker = null;
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        if (fragment.shopInfoLayout.getVisibility() == View.VISIBLE) {
            fragment.shopInfoLayout.setVisibility(View.GONE);
        }

        if (fragment.selectedMarker != null) {
            fragment.selectedMarker.setIcon(fragment.normalIcon);
            fragment.selectedMarker = null;
        }

        return false;
    }
}
