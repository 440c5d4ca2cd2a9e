/*
 * Quick search button handler that replaces the map's markers with shops of the type named by the
 * string below.
 */
package com.elroza.carapp.ui;

import android.view.View;

class MapShopWashClickListener implements View.OnClickListener {

    final MapShopFragment fragment;

    MapShopWashClickListener(MapShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchShops("洗车");
    }
}
