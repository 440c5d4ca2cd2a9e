/*
 * Centered loading dialog with an animated image and an optional message. The factory keeps the
 * newest instance in a static field. setMessage and the focus callback act on that stored
 * instance, not on the object they are called on.
 */
package com.elroza.carapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elroza.carapp.R;

public class LoadingDialog extends Dialog {

	private Context context = null;
	/**
	 * Every createLoadingDialog call replaces this field, so it always refers to the most recently
	 * created dialog.
	 */
	private static LoadingDialog sInstance = null;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingDialog createLoadingDialog(Context context) {
		sInstance = new LoadingDialog(context, R.style.CustomProgressDialog);
		sInstance.setContentView(R.layout.custom_progress_dialog);

		WindowManager.LayoutParams attributes = sInstance.getWindow().getAttributes();
		attributes.gravity = Gravity.CENTER;

		return sInstance;
	}

	public LoadingDialog setMessage(String message) {
		// A layout without the textView leaves the message unset instead of failing.
		TextView textView = (TextView) sInstance.findViewById(R.id.textView);
		if (textView != null) {
			textView.setText(message);
		}
		return sInstance;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The frame animation is started on every focus change, gain or loss, once any dialog has
		// been created.
		if (sInstance != null) {
			ImageView imageView = (ImageView) sInstance.findViewById(R.id.imageView);
			AnimationDrawable drawable = (AnimationDrawable) imageView
					.getBackground();
			drawable.start();
		}
	}
}
