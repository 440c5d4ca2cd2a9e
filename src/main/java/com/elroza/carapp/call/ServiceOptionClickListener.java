/*
 * Dialog click handler that logs the value of which (a button constant or list position) and then
 * closes the dialog.
 */
package com.elroza.carapp.call;

import android.content.DialogInterface;

import logging.core.AppLogger;

class ServiceOptionClickListener implements DialogInterface.OnClickListener {
	final CallManager callManager;

	ServiceOptionClickListener(CallManager callManager) {
		this.callManager = callManager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppLogger.info("CallManager showCustomerServiceSelect onClick dialog " + which);
		dialog.dismiss();
	}
}
