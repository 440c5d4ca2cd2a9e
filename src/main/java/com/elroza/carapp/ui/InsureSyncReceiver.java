/*
 * Receiver that reloads the insurance list by calling InsureActivity.refreshList for every
 * broadcast it gets, without reading any extras.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.core.AppLogger;

class InsureSyncReceiver extends BroadcastReceiver {
	final InsureActivity activity;

	InsureSyncReceiver(InsureActivity insureActivity) {
	    this.activity = insureActivity;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		AppLogger.info("NotificationMessageListFragment syncReceiver");

		activity.refreshList();
	}
}
