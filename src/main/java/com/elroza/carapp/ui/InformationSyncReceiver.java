/*
 * Receiver for the information sync broadcast registered by LatestInformationListFragment. It
 * redraws the pager when the broadcast asks for it and stops the pull-to-refresh spinner.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.core.AppLogger;

class InformationSyncReceiver extends BroadcastReceiver {
	final LatestInformationListFragment owner;

	InformationSyncReceiver(
			LatestInformationListFragment latestInformationListFragment) {
	    this.owner = latestInformationListFragment;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		AppLogger.info("LatestInformationListFragment syncInformationReceiver");

		// A broadcast without the reload extra counts as false, so the pages are left as they are.
		boolean reload = intent.getBooleanExtra("reload", false);
		if (reload) {
			owner.viewPager.getAdapter().notifyDataSetChanged();
		}

		// The spinner is turned off in every case, which ends a refresh started by
		// RefreshListener.
		if (owner.swipeRefresh.isRefreshing()) {
			owner.swipeRefresh.setRefreshing(false);
		}
	}
}
