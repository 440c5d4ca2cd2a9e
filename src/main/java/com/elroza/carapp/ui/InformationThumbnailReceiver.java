package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A thumbnail has arrived: the information pages are rebuilt so their rows show it. */
class InformationThumbnailReceiver extends BroadcastReceiver {

	final LatestInformationListFragment owner;

	InformationThumbnailReceiver(LatestInformationListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.viewPager.getAdapter().notifyDataSetChanged();
	}
}
