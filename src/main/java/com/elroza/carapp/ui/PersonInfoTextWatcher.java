/*
 * Re-checks PersonInfoActivity's submit state after every edit of a watched field. The
 * before-change and on-change hooks do nothing. afterTextChanged runs once per edit, after the
 * field already holds its new text.
 */
package com.elroza.carapp.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** Any edit of a profile field re-checks whether the save button shows. */
class PersonInfoTextWatcher implements TextWatcher {

	final PersonInfoActivity activity;

	PersonInfoTextWatcher(final PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateSubmitState();
	}
}
