/*
 * Watches call state changes and closes the outgoing-call screen once its own call ends, fails or
 * connects.
 */
package com.elroza.carapp.ui;

import android.widget.Toast;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListenerBase;

class OutgoingCallStateListener extends LinphoneCoreListenerBase{
	
	final OutgoingCallActivity activity;
	
	OutgoingCallStateListener(final OutgoingCallActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callState(LinphoneCore lc, LinphoneCall call,
			LinphoneCall.State cstate, String message) {
		//用于处理拨号后的状态
		if(call == activity.outgoingCall){
			// End, release and error all count as the call being over, so each shows the "call
			// ended" toast before finishing.
			if(cstate == LinphoneCall.State.CallEnd
					|| cstate == LinphoneCall.State.CallReleased
					|| cstate == LinphoneCall.State.Error){
				Toast.makeText(activity, "通话结束", Toast.LENGTH_SHORT).show();
				activity.finish();
			}else if(cstate == LinphoneCall.State.Connected
					|| cstate == LinphoneCall.State.StreamsRunning){
				// Once the call connects or media starts, the outgoing screen closes without a
				// toast.
				activity.finish();
			}
		}
	}

}
