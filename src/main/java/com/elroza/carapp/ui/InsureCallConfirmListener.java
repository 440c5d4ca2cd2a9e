/*
 * Confirm button of the insurance call dialog. It dismisses the dialog and dials the stored number
 * directly.
 */
package com.elroza.carapp.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class InsureCallConfirmListener implements OnClickListener {
	final InsureCallClickListener owner;
	final Dialog dialog;
	final String number;

	InsureCallConfirmListener(InsureCallClickListener clickListener,
			Dialog dialog, String phoneNumber) {
		this.owner = clickListener;
		this.dialog = dialog;
		this.number = phoneNumber;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ number));
		// The call is started from the InsureActivity reached through the adapter. ACTION_CALL
		// needs the CALL_PHONE permission.
		owner.adapter.activity.startActivity(intent);
	}
}
