/*
 * Ends the current call through the shared CallManager when its view is clicked, whatever activity
 * state is stored.
 */
package com.elroza.carapp.ui;

import android.view.View;

import com.elroza.carapp.call.CallManager;

class OutgoingCallHangupListener implements View.OnClickListener{
	
	final OutgoingCallActivity activity;
	
	OutgoingCallHangupListener(final OutgoingCallActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CallManager.getInstance().hangUp();
	}

}
