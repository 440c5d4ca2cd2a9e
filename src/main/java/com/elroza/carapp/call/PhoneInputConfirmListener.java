/*
 * Confirm handler for the phone input dialog. With a non-empty number, it calls that number and
 * closes the dialog. With an empty field, it fills the field from the first call log entry instead
 * of calling, so a second click dials that number.
 */
package com.elroza.carapp.call;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elroza.carapp.R;
import com.elroza.carapp.update.CommonUtil;

import org.linphone.core.CallDirection;
import org.linphone.core.LinphoneCallLog;

class PhoneInputConfirmListener implements View.OnClickListener {
	final CallManager callManager;
	final EditText editText;
	final Activity activity;

	PhoneInputConfirmListener(CallManager callManager, EditText editText, Activity activity) {
		this.callManager = callManager;
		this.editText = editText;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String phone = CommonUtil.getTrimmedText(editText);
		// The text is trimmed first, so input made only of spaces counts as empty.
		if (TextUtils.isEmpty(phone)) {
			LinphoneCallLog[] logs = callManager.core.getCallLogs();
			if (logs != null && logs.length > 0) {
				LinphoneCallLog callLog = logs[0];
				// For an outgoing call the remote party is the To address; for an incoming call it
				// is the From address. Only the user name part is copied.
				if (callLog.getDirection() == CallDirection.Outgoing) {
					editText.setText(callLog.getTo().getUserName());
				} else {
					editText.setText(callLog.getFrom().getUserName());
				}
			} else {
				// This runs when there is no call log; the toast text is read through the
				// manager's context, while the toast is shown on the activity.
				Toast.makeText(activity, this.callManager.context.getString(R.string.no_call_history), Toast.LENGTH_SHORT).show();
			}
		} else {
			// The typed number serves as both the address user part and the display name.
			callManager.inviteAddress(phone, phone, com.elroza.carapp.app.Settings.CALL_DOMAIN);
			callManager.dismissPhoneInputDialog();
		}
	}
}
