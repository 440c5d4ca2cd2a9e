/*
 * Hides the soft keyboard when an input method is active, then hands control to
 * LoginActivity.login(). The only state it keeps is a reference to that activity.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginClickListener(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
		activity.login();
	}
}
