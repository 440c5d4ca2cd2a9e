/*
 * Handles the answer button on the incoming-call screen. It accepts the activity's current call
 * through CallManager and then closes the screen. Before closing, it opens MainActivity if the
 * launching intent carried no currentActivityName extra.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import org.linphone.core.LinphoneCallParams;

import logging.core.AppLogger;
import com.elroza.carapp.call.CallManager;

final class AnswerCallListener implements OnClickListener {
	final IncomingCallActivity activity;

	AnswerCallListener(IncomingCallActivity incomingCallActivity) {
	    this.activity = incomingCallActivity;
    }

	@Override
	public void onClick(View arg0) {
		LinphoneCallParams params = CallManager.getCore().createDefaultCallParameters();
		// With no network connection, the default call parameters are switched to low bandwidth
		// before the call is accepted.
		if (!CallManager.isNetworkAvailable(activity)) {
			params.enableLowBandwidth(true);
			AppLogger.info("IncomingCallActivity Low bandwidth enabled in call params");
		}

		// A failed accept only shows a short toast; the code still goes on to close the screen as
		// usual.
		if (!CallManager.getInstance().acceptCall(activity.currentCall, params)) {
			Toast.makeText(activity, "接听失败", Toast.LENGTH_SHORT).show();
		}
		String currentActivityName = activity.getIntent().getStringExtra(
				"currentActivityName");
		// TextUtils.isEmpty is true for both a missing extra and an empty string, so either case
		// starts MainActivity in a new task before finish.
		if (TextUtils.isEmpty(currentActivityName)) {
			Intent intent = new Intent(activity, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
		activity.finish();
	}
}
