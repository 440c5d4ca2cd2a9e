/*
 * Redraws the personal center's points whenever its sync broadcast arrives.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PersonalCenterSyncReceiver extends BroadcastReceiver{
	
	final PersonalCenterFragment fragment;
	
	PersonalCenterSyncReceiver(final PersonalCenterFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		logging.core.AppLogger.log("PersonalCenterFragment syncReceiver");
		fragment.refreshIntegral();
	}

}
