/*
 * Reloads the person-info form fields whenever its sync broadcast arrives.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PersonInfoSyncReceiver extends BroadcastReceiver{
	
	final PersonInfoActivity activity;
	
	PersonInfoSyncReceiver(final PersonInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		logging.core.AppLogger.log("PersonInfoActivity syncReceiver");
		activity.populateFields();
	}

}
