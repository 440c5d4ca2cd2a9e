/*
 * Confirm button of ServiceFragment's call dialog. It dismisses the dialog and then starts a call
 * to the fixed service number that the dialog text shows.
 */
package com.elroza.carapp.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class CallDialogConfirmListener implements OnClickListener {
	final ServiceFragment owner;
	final Dialog dialog;

	CallDialogConfirmListener(ServiceFragment fragment, Dialog dialog) {
	    this.owner = fragment;
	    this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// ACTION_CALL places the call directly instead of opening the dialer, and it needs the
		// CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4005550100"));
		owner.startActivity(intent);
	}
}
