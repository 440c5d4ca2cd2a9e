/*
 * Broadcast receiver that turns the core's keep-alive on when the screen turns on and off when it
 * turns off. Any other action is ignored.
 */
package com.elroza.carapp.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenStateReceiver extends BroadcastReceiver {
	final CallManager callManager;

	ScreenStateReceiver(CallManager callManager) {
		this.callManager = callManager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is compared ignoring case. Screen on and off broadcasts reach only receivers
		// registered at runtime, not ones declared in the manifest.
		if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
			callManager.core.enableKeepAlive(true);
		} else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
			callManager.core.enableKeepAlive(false);
		}
	}
}
