/*
 * Each delivery, whatever its intent, logs a debug line through AppLogger. It then calls
 * refreshReportCount on the MenuFragment it was built with.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.core.AppLogger;

/**
 * On ACTION_REPORT_SYNC, recounts open reports for the badge.
 */
class ReportCountReceiver extends BroadcastReceiver {

    final MenuFragment menuFragment;

    ReportCountReceiver(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.debug("MenuFragment syncReportReceiver");//***DEBUG_LOG***

        menuFragment.refreshReportCount();
    }
}
