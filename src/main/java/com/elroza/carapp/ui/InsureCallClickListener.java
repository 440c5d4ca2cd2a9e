/*
 * Hotline click handler for an insurance company row. It reads the number stored in the clicked
 * view's tag and shows a confirmation dialog. The dialog's confirm button dials that number, and
 * its cancel button closes the dialog.
 */
package com.elroza.carapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.elroza.carapp.R;

final class InsureCallClickListener implements OnClickListener {
	final InsureListAdapter adapter;
	final Context context;

	InsureCallClickListener(InsureListAdapter insureListAdapter,
			Context context) {
		adapter = insureListAdapter;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// InsureListAdapter.bindView stores the company telephone as the tag; a missing or empty
		// number shows no dialog.
		String phoneNumber = (String) v.getTag();
		if (TextUtils.isEmpty(phoneNumber)) {
			return;
		}

		// A new dialog is built on every click, with fresh cancel and confirm listeners bound to
		// it.
		Dialog dialog = new Dialog(context, R.style.myDialogTheme);
		dialog.setContentView(R.layout.dialog_call);

		TextView hintTitle = (TextView) dialog.findViewById(R.id.title);
		hintTitle.setText("呼叫");

		TextView hintText = (TextView) dialog.findViewById(R.id.content);
		hintText.setText("拨打 " + phoneNumber);

		Button cancel = (Button) dialog.findViewById(R.id.close);
		cancel.setOnClickListener(new InsureCallCancelListener(this, dialog));

		Button confirm = (Button) dialog.findViewById(R.id.buttonDo);
		confirm.setOnClickListener(new InsureCallConfirmListener(this, dialog,
				phoneNumber));

		// Back, the cancel button and a touch outside the dialog all close it without placing a
		// call.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		dialog.show();
	}
}
