/*
 * Click listener that calls ServiceFragment.showCallDialog on every click to show the call
 * confirmation dialog.
 */
package com.elroza.carapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class CallDialogClickListener implements OnClickListener {
	final ServiceFragment fragment;

	CallDialogClickListener(ServiceFragment fragment) {
	    this.fragment = fragment;
    }

	@Override
	public void onClick(View v) {
		fragment.showCallDialog();
	}
}
