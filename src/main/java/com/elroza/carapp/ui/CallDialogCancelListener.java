/*
 * Cancel button of the dialog built by ServiceFragment.showCallDialog. Each click only dismisses
 * that dialog and never places a call.
 */
package com.elroza.carapp.ui;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class CallDialogCancelListener implements OnClickListener {
	final ServiceFragment owner;
	final Dialog dialog;

	CallDialogCancelListener(ServiceFragment fragment, Dialog dialog) {
	    this.owner = fragment;
	    this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
