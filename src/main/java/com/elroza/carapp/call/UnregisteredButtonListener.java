/*
 * Click listener that ActivityCoreListener sets on the call button when registration is not OK and
 * no call is active.
 */
package com.elroza.carapp.call;

import android.view.View;

class UnregisteredButtonListener implements View.OnClickListener{
	private final ActivityCoreListener listener;

	UnregisteredButtonListener(ActivityCoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
	}
}
