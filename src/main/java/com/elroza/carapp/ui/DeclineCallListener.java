/*
 * Decline button of the incoming-call screen. It rejects the activity's current call through the
 * Linphone core with reason Declined and then closes the screen.
 */
package com.elroza.carapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

import org.linphone.core.Reason;

import com.elroza.carapp.call.CallManager;

final class DeclineCallListener implements OnClickListener {
	final IncomingCallActivity activity;

	DeclineCallListener(IncomingCallActivity incomingCallActivity) {
	    this.activity = incomingCallActivity;
    }

	@Override
	public void onClick(View arg0) {
		CallManager.getCore().declineCall(activity.currentCall, Reason.Declined);
		activity.finish();
	}
}
