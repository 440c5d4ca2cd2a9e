/*
 * Turns the server's reply to a call-up request into log lines. A JSON code of 0 is logged as
 * success. Any other code, or a missing code (read as -1), is passed to onError with the reply's
 * msg text.
 */
package com.elroza.carapp.call;

import org.json.JSONObject;

import logging.core.AppLogger;

import com.elroza.carapp.update.ResponseCallback;

class CallUpResponseCallback implements ResponseCallback {
	final CallManager callManager;

	CallUpResponseCallback(CallManager callManager) {
		this.callManager = callManager;
	}

	@Override
	public void onError(String error) {
		AppLogger.error("callUp inviteAddress onFailure " + error);
	}

	@Override
	public void onSuccess(JSONObject json) {
		if (json.optInt("code", -1) == 0) {
			AppLogger.info("callUp inviteAddress onSuccess ");
		} else {
			onError(json.optString("msg"));
		}
	}
}
