/*
 * Hangs up the specific call it was built with. ActivityCoreListener creates a new one each time a
 * call reaches Connected or StreamsRunning.
 */
package com.elroza.carapp.call;

import android.view.View;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

class TerminateCallClickListener  implements View.OnClickListener {
	final ActivityCoreListener listener;
	final LinphoneCore core;
	final LinphoneCall call;
	TerminateCallClickListener(ActivityCoreListener listener, LinphoneCore core, LinphoneCall call) {
		this.listener = listener;
		this.core = core;
		this.call = call;
	}

	@Override
	public void onClick(View v) {
		core.terminateCall(call);
	}
}
