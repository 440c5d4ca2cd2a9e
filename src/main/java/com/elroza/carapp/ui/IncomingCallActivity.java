/*
 * A full-screen incoming-call screen that finds the ringing call each time it comes to the front
 * and lets the user answer or decline it. onResume registers the listener on the shared core and
 * stores the first incoming call in currentCall. The answer, decline and key handlers then act on
 * that call. onPause removes the listener, so it gets events only while this screen is in front.
 * If no incoming call exists, the screen closes itself.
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

import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.core.Reason;

import logging.core.AppLogger;
import com.elroza.carapp.R;
import com.elroza.carapp.call.CallManager;

public class IncomingCallActivity extends Activity
{
	/**
	 * Set in onResume and stays null when no incoming call was found. The key handler checks it
	 * before declining.
	 */
	LinphoneCall currentCall;

	private LinphoneCoreListenerBase listener;
	private ImageView callerAvatar;
	private Button answerButton;
	private Button declineButton;
	TextView callerName;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_incoming_call);

		// These flags let the screen appear over the lock screen, turn the display on, and keep it
		// on while ringing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		callerAvatar = (ImageView) findViewById(R.id.imageViewProgress);
		callerName = (TextView) findViewById(R.id.textViewCallFrom);
		answerButton = (Button) findViewById(R.id.buttonAccept);
		declineButton = (Button) findViewById(R.id.buttonReject);

		final AnimationDrawable callerAvatarAnimDrawable = (AnimationDrawable) callerAvatar
				.getDrawable();
		// The avatar's drawable must be an AnimationDrawable, or this cast throws.
		callerAvatarAnimDrawable.start();

		// Created once here, but registered on the core only between onResume and onPause.
		listener = new IncomingCallListener(this);

		answerButton.setOnClickListener(new AnswerCallListener(this));
		declineButton.setOnClickListener(new DeclineCallListener(this));
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event)
	{
		// Back and Home decline only when a call was found. In every case the event still goes on
		// to the default key handling.
		if (currentCall != null
				&& (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME))
		{
			// Back and Home decline the call
			CallManager.getCore().declineCall(currentCall, Reason.Declined);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		CallManager.getCore().removeListener(listener);
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		CallManager.getCore().addListener(listener);

		// Cleared first so a call found on an earlier resume is never reused. The loop takes the
		// first call that is either just received or in early media.
		currentCall = null;
		final LinphoneCall[] calls = CallManager.getCore().getCalls();
		if (calls != null && calls.length > 0)
		{
			for (final LinphoneCall call : calls)
			{
				if (call.getState() == LinphoneCall.State.IncomingReceived
						|| call.getState() == LinphoneCall.State.CallIncomingEarlyMedia)
				{
					currentCall = call;
					break;
				}
			}
		}
		if (currentCall == null)
		{
			AppLogger.d("Couldn't find incoming call");
			finish();
		}
		else
		{
			final LinphoneAddress address = currentCall.getRemoteAddress();

			callerName.setText(address.getDisplayName());
		}
	}
}
