/*
 * Click handler that opens one of the call manager's two dialogs for the given activity. Mode 0
 * shows the customer service list, mode 1 shows the phone number input, and any other mode ignores
 * the click.
 */
package com.elroza.carapp.call;

import android.app.Activity;
import android.view.View;

class CallClickListener implements View.OnClickListener {
	final CallManager callManager;
	final int mode;
	final Activity activity;

	CallClickListener(CallManager callManager, int mode, Activity activity) {
		this.callManager = callManager;
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (mode == 0) {
			this.callManager.showServiceDialog(activity);
		} else if (mode == 1) {
			this.callManager.showPhoneInputDialog(activity);
		}
	}
}
