package com.elroza.carapp.call;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
	final CallManager callManager;

	RegisterClickListener(CallManager callManager) {
		this.callManager = callManager;
	}

	/**
	 * Clicks have no effect.
	 */
	@Override
	public void onClick(View view) {
	}
}
