/*
 * Click listener set on the call button once registration succeeds with no call active. clickMode
 * 0 opens the service dialog and 1 opens phone input, both for the owning listener's activity.
 */
package com.elroza.carapp.call;

import android.view.View;

class RegisteredButtonListener  implements View.OnClickListener {
	final ActivityCoreListener listener;

	RegisteredButtonListener(ActivityCoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if(listener.clickMode == 0){
			this.listener.callManager.showServiceDialog(listener.activity);
		}else if(listener.clickMode == 1){
			this.listener.callManager.showPhoneInputDialog(listener.activity);
		}
	}
}
