/*
 * Click listener set on the call button after a call ends or fails. It opens the service dialog
 * for clickMode 0 or phone input for clickMode 1, reading both from the owning activity listener.
 */
package com.elroza.carapp.call;

import android.view.View;

class EndedCallButtonListener implements View.OnClickListener{
	private final ActivityCoreListener listener;

	EndedCallButtonListener(ActivityCoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener.clickMode == 0) {
			this.listener.callManager.showServiceDialog(listener.activity);
		} else if (listener.clickMode == 1) {
			this.listener.callManager.showPhoneInputDialog(listener.activity);
		}
	}
}
