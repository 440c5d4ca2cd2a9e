/*
 * Hangs up the call the core reports as current at click time, rather than keeping a reference to
 * any particular call.
 */
package com.elroza.carapp.call;

import android.view.View;

class HangUpClickListener implements View.OnClickListener{
    final CallManager callManager;

    HangUpClickListener(CallManager callManager) {
        this.callManager = callManager;
    }

	@Override
	public void onClick(View v) {
		callManager.core.terminateCall(callManager.core.getCurrentCall());
	}
}
