/*
 * Screen shown while a Linphone outgoing call is being placed. It wakes and unlocks the display,
 * animates a dialing icon, shows the callee's display name and offers a hang-up button. The core
 * listener is added in onResume and removed in onPause, so call-state events reach it only while
 * the activity is in front. onResume also scans the core's calls again each time and closes the
 * activity when none is in an outgoing state.
 */
package com.elroza.carapp.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elroza.carapp.R;
import com.elroza.carapp.call.CallManager;

import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCoreListenerBase;

public class OutgoingCallActivity extends Activity{
	private ImageView dialingIcon;
	private TextView remoteNameView;
	private Button hangupButton;
	
	/**
	 * Set by onResume. It stays null when no outgoing call is found, and onKeyDown uses it to
	 * decide whether back or home should hang up.
	 */
	LinphoneCall outgoingCall;
	private LinphoneCoreListenerBase callListener;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outgoing_call);
		// These flags let the screen turn on and appear over the lock screen, so a call placed
		// while the device is locked is still visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		
		dialingIcon = (ImageView) findViewById(R.id.imageViewProgress);
		remoteNameView = (TextView) findViewById(R.id.textViewCallTo);
		hangupButton = (Button) findViewById(R.id.buttonReject);
		
		// The cast only works if the layout gives this image an AnimationDrawable; any other
		// drawable throws ClassCastException here.
		AnimationDrawable frameAnimation = (AnimationDrawable) dialingIcon.getDrawable();
		frameAnimation.start();

		callListener = new OutgoingCallStateListener(this);

		hangupButton.setOnClickListener(new OutgoingCallHangupListener(this));
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Hang-up only happens when an outgoing call was found. super is still called afterwards,
		// so the default key handling runs as well.
		if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && outgoingCall != null) {
			CallManager.getInstance().hangUp();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		// Removed before super.onPause to mirror the addListener in onResume, so the listener is
		// never registered twice.
		CallManager.getCore().removeListener(callListener);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		CallManager.getCore().addListener(callListener);
		
		// Find the first outgoing call
		outgoingCall = null;
	    LinphoneCall[] calls = CallManager.getCore().getCalls();
		if (calls != null && calls.length > 0) {
		    	for (LinphoneCall call : calls) {
		    	// Takes the first call in any of the four outgoing states. For example, with one
		    	// incoming call and one in OutgoingRinging, the ringing one is chosen.
		    	if (call.getState() == LinphoneCall.State.OutgoingInit
		    			|| call.getState() == LinphoneCall.State.OutgoingEarlyMedia
		    			|| call.getState() == LinphoneCall.State.OutgoingProgress
		    			|| call.getState() == LinphoneCall.State.OutgoingRinging) {
		    			outgoingCall = call;
		    			break;
		    	}
		    	}
		}

		// No outgoing call, for instance because it was already answered or ended, so there is
		// nothing to show.
		if (outgoingCall == null) {
			logging.core.AppLogger.d("Couldn't find outgoing call");
			finish();
		}else{
			LinphoneAddress address = outgoingCall.getRemoteAddress();
			remoteNameView.setText(address.getDisplayName());
		}
	}

}
