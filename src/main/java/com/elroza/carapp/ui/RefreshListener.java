/*
 * Pull-to-refresh handler for the information list that starts the InformationSync service. The
 * spinner keeps turning until InformationSyncReceiver gets its broadcast and stops it.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import logging.core.AppLogger;

import com.elroza.carapp.service.InformationSync;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final LatestInformationListFragment owner;

	RefreshListener(LatestInformationListFragment latestInformationListFragment) {
	    this.owner = latestInformationListFragment;
    }

	@Override
	public void onRefresh() {
		AppLogger.info("LatestInformationListFragment swipeRefreshLayout");
		owner.getActivity().startService(
				new Intent(owner.getActivity(), InformationSync.class));
	}
}
