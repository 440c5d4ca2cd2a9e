/*
 * Linphone core listener that keeps the incoming-call screen tied to a ringing call. When the
 * shown call ends, is released or fails with an error, the listener switches to another call that
 * is still ringing. If no such call is left, it finishes the screen.
 */
package com.elroza.carapp.ui;

import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCall.State;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;

import logging.core.AppLogger;

class IncomingCallListener extends LinphoneCoreListenerBase {
	final IncomingCallActivity activity;

	IncomingCallListener(IncomingCallActivity incomingCallActivity) {
	    this.activity = incomingCallActivity;
    }

	@Override
	public void callState(LinphoneCore lc, LinphoneCall call,
			State cstate, String message) {
		// State changes of other calls, and non-final states of the shown call, are ignored.
		if (call == activity.currentCall && (cstate == State.CallEnd || cstate == State.CallReleased || cstate == State.Error)) {
			activity.currentCall = null;
			LinphoneCall[] calls = lc.getCalls();
			// look for another call that is still ringing
			if (calls != null && calls.length > 0) {
				// The first ringing call in the core's list wins, whether it was plainly received
				// or already has early media.
				for (LinphoneCall c : calls) {
					if (c.getState() == State.IncomingReceived
							|| c.getState() == State.CallIncomingEarlyMedia) {
						activity.currentCall = c;
						break;
					}
				}
			}

			if (activity.currentCall == null) {
				AppLogger.info("Couldn't find next incoming call");
				activity.finish();
			} else {
				LinphoneAddress address = activity.currentCall.getRemoteAddress();
				// The screen stays open and only the caller name changes, to the new call's
				// display name.
				activity.callerName.setText(address.getDisplayName());
			}
		}
	}
}
