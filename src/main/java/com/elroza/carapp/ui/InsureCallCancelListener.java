/*
 * Cancel button of the dialog built by InsureCallClickListener. Each click dismisses the dialog
 * without dialing.
 */
package com.elroza.carapp.ui;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class InsureCallCancelListener implements OnClickListener {
	final InsureCallClickListener owner;
	final Dialog dialog;

	InsureCallCancelListener(InsureCallClickListener clickListener,
			Dialog dialog) {
		this.owner = clickListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
