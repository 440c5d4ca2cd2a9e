/*
 * Keeps one activity's call button in step with the SIP core. The core reports call and
 * registration changes, and each change sets the button's image and replaces its click listener
 * with a new one. The click listeners read the call manager, activity and click mode back from
 * this object, so it is the state they all share. Registration changes leave the button alone
 * while any call exists, so call state always takes priority over registration state.
 */
package com.elroza.carapp.call;

import android.app.Activity;
import android.widget.ImageButton;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCall.State;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCore.RegistrationState;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.core.LinphoneProxyConfig;

import logging.core.AppLogger;

class ActivityCoreListener extends LinphoneCoreListenerBase {
	final CallManager callManager;
	final Activity activity;
	final ImageButton button;
	final int inCallImageRes;
	final int idleImageRes;
	/**
	 * A value of 0 opens the customer service dialog on click and 1 opens the phone input dialog;
	 * with any other value the idle and registered listeners do nothing.
	 */
	final int clickMode;
	final int unregisteredImageRes;

	ActivityCoreListener(CallManager callManager, Activity activity, ImageButton button, int inCallImageRes,
			int idleImageRes, int clickMode, int unregisteredImageRes) {
		this.callManager = callManager;
		this.activity = activity;
		this.button = button;
		this.inCallImageRes = inCallImageRes;
		this.idleImageRes = idleImageRes;
		this.clickMode = clickMode;
		this.unregisteredImageRes = unregisteredImageRes;
	}

	@Override
	public void callState(LinphoneCore core, LinphoneCall call, State state, String message) {
		AppLogger.info("CallManager OnActivityResume " + activity.getLocalClassName() + " call state " + state);
		// Other states, such as outgoing or incoming call setup, leave the button image and
		// listener as they are.
		if (state == State.Connected || state == State.StreamsRunning) {//通话中
			button.setImageResource(inCallImageRes);
			// The hang-up listener is tied to this exact call object, so each Connected or
			// StreamsRunning report replaces it with one for the reporting call.
			button.setOnClickListener(new TerminateCallClickListener(this, core, call));
		} else if (state == State.CallEnd || state == State.CallReleased || state == State.Error) { //通话结束 或者 挂起
			button.setImageResource(idleImageRes);
			button.setOnClickListener(new EndedCallButtonListener(this));
		}
		// IncomingReceived also closes both dialogs, even though it does not change the button.
		if (state == State.IncomingReceived || state == State.Connected || state == State.StreamsRunning) {
			this.callManager.dismissServiceDialog();
			this.callManager.dismissPhoneInputDialog();
		}
	}

	@Override
	public void registrationState(LinphoneCore core, LinphoneProxyConfig config, RegistrationState state, String message) {
		AppLogger.info("CallManager OnActivityResume " + activity.getLocalClassName() + " register state " + state);
		// This checks the manager's core rather than the core argument. During a call, a
		// registration refresh would otherwise swap the hang-up listener for a dialog opener.
		if (callManager.core.getCallsNb() == 0) {
			if (state == RegistrationState.RegistrationOk) {//注册成功
				button.setImageResource(idleImageRes);
				button.setOnClickListener(new RegisteredButtonListener(this));
			} else { //注册失败
				button.setImageResource(unregisteredImageRes);
				button.setOnClickListener(new UnregisteredButtonListener(this));
			}
		} else {
			AppLogger.info("CallManager OnActivityResume in call, skip change buttonCall");
		}
	}
}
