/*
 * Broadcast receiver that rebuilds the menu fragment's head pager whenever it fires; MenuFragment
 * registers it for the thumbnail sync action on resume and unregisters it on pause.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.core.AppLogger;

class HeadThumbnailReceiver extends BroadcastReceiver {

    final MenuFragment menuFragment;

    HeadThumbnailReceiver(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.debug("MenuFragment syncThumbnailReceiver");//***DEBUG_LOG***

        menuFragment.initHeadView();
    }
}
