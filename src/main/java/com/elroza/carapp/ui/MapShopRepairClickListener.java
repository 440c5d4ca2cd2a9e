/*
 * Quick search button handler that asks the map fragment to show only shops whose type is the
 * literal string passed below.
 */
package com.elroza.carapp.ui;

import android.view.View;

class MapShopRepairClickListener implements View.OnClickListener {

    final MapShopFragment fragment;

    MapShopRepairClickListener(MapShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchShops("修车");
    }
}
