/*
 * A click listener that keeps the CallManager passed to its constructor in a package-visible
 * field.
 */
package com.elroza.carapp.call;

import android.view.View;

class RegisteringClickListener implements View.OnClickListener {
	final CallManager callManager;

	RegisteringClickListener(CallManager callManager) {
		this.callManager = callManager;
	}

	/**
	 * Clicks have no effect.
	 */
	@Override
	public void onClick(View view) {
	}
}
