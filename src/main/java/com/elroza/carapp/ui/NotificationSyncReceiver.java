/*
 * Refreshes a notification list fragment's tab indicator and pager when its broadcast arrives.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NotificationSyncReceiver extends BroadcastReceiver{
	
	final NotificationMessageListFragment fragment;
	
	NotificationSyncReceiver(final NotificationMessageListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		//收到通知后，直接刷新tablayout数据，然后刷新listview
		logging.core.AppLogger.log("NotificationMessageListFragment syncReceiver");
		// The tab indicator is refreshed first, then the pager adapter, so the tab titles and the
		// pages are both redrawn.
		fragment.tabIndicator.notifyDataSetChanged();
		fragment.viewPager.getAdapter().notifyDataSetChanged();
	}

}
