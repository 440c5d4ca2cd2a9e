/*
 * On any broadcast, logs a line, then tells the fragment's tab indicator and its pager adapter
 * that their data changed so both redraw. The pager must already have an adapter at that point.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.core.AppLogger;

class ReportProgressSyncReceiver extends BroadcastReceiver {
    final ReportProgressListFragment fragment;

    ReportProgressSyncReceiver(ReportProgressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.log("ReportProgressListFragment syncReceiver");
        this.fragment.tabIndicator.notifyDataSetChanged();
        this.fragment.viewPager.getAdapter().notifyDataSetChanged();
    }
}
