/*
 * Reloads the change-password screen's user data whenever its sync broadcast arrives.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PersonPassSyncReceiver extends BroadcastReceiver{
	
	final PersonPassActivity activity;
	
	PersonPassSyncReceiver(final PersonPassActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		logging.core.AppLogger.log("PersonPassActivity syncReceiver");
		activity.loadUserData();
	}

}
