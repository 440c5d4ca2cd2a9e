/*
 * Profile editing screen that loads stored UserData into six editable fields plus a read-only
 * identity. The save button is shown only while at least one field differs from the loaded values.
 * One shared text watcher is attached to every field, and save, cancel and sync are handled by
 * listener classes given this activity. A receiver for "ACTION_USER_SYNC" is registered in
 * onResume and unregistered in onPause. populateFields runs on every resume, so unsaved edits are
 * replaced by the stored values.
 */
package com.elroza.carapp.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elroza.carapp.R;
import com.elroza.carapp.data.UserData;
import com.elroza.carapp.update.CommonUtil;
import com.elroza.carapp.update.CursorToEndOnFocusListener;

public class PersonInfoActivity extends Activity {
	/**
	 * This is the snapshot the edits are compared against. It is assigned before the setText calls
	 * in populateFields, so any watcher those calls trigger sees the fresh data.
	 */
	UserData userData;
	private Button submitButton;
	private TextView identityView;
	EditText userNameEdit;
	EditText idCardEdit;
	EditText bankNameEdit;
	EditText bankCardAccountEdit;
	EditText bankCardNoEdit;
	EditText plateNumberEdit;
	private BroadcastReceiver syncReceiver;

	/**
	 * Falls back to an empty UserData when nothing is stored, so the getters below and the
	 * comparisons in updateSubmitState always have an object.
	 */
	final void populateFields() {
		
		userData = UserData.read();
		if(userData == null)
			userData = new UserData();
		
		identityView.setText(userData.getIdentity());
		userNameEdit.setText(userData.getUserName());
		idCardEdit.setText(userData.getIdCard());
		bankNameEdit.setText(userData.getBankName());
		bankCardAccountEdit.setText(userData.getBankCardAccount());
		bankCardNoEdit.setText(userData.getBankCardNo());
		plateNumberEdit.setText(userData.getPlateNumber());
	}

	private void setSubmitVisible(final boolean visible){
		if(visible){
			submitButton.setVisibility(View.VISIBLE);
		}else{
			submitButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Null and empty count as equal. A field is changed only when exactly one side is empty or
	 * both are non-empty and differ. For example, null versus "" gives false, "" versus "x" gives
	 * true, and "abc" versus "abd" gives true.
	 */
	private boolean isFieldChanged(final String value, final EditText edit){
		String newValue = CommonUtil.getTrimmedText(edit);
		return (!TextUtils.isEmpty(value) || !TextUtils.isEmpty(newValue))
				&& (TextUtils.isEmpty(value) || TextUtils.isEmpty(newValue) || !value.contentEquals(newValue));
	}
	
	/**
	 * The identity view is not compared, so only the six editable fields can reveal the save
	 * button.
	 */
	final void updateSubmitState() {
		if ( !isFieldChanged(userData.getUserName(), userNameEdit) 
				&& !isFieldChanged(userData.getIdCard(), idCardEdit)
				&& !isFieldChanged(userData.getBankName(), bankNameEdit)
				&& !isFieldChanged(userData.getBankCardAccount(), bankCardAccountEdit)
				&& !isFieldChanged(userData.getBankCardNo(), bankCardNoEdit)
				&& !isFieldChanged(userData.getPlateNumber(), plateNumberEdit)){
			setSubmitVisible(false);
		}else{
			setSubmitVisible(true);
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_info);
		
		((Button) findViewById(R.id.buttonCancel)).setOnClickListener(new PersonInfoBackListener(this));
		
		submitButton = ((Button) findViewById(R.id.buttonSave));
		identityView = (TextView) findViewById(R.id.phoneNumber);
		userNameEdit = (EditText) findViewById(R.id.fullName);
		idCardEdit = (EditText) findViewById(R.id.identityCard);
		bankNameEdit = (EditText) findViewById(R.id.bankName);
		bankCardAccountEdit = (EditText) findViewById(R.id.bankCardAccount);
		bankCardNoEdit = (EditText) findViewById(R.id.bankCardNo);
		plateNumberEdit = (EditText) findViewById(R.id.plateNumber);
		
		CursorToEndOnFocusListener cursorToEndOnFocusListener = new CursorToEndOnFocusListener();
		userNameEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		idCardEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		bankNameEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		bankCardAccountEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		bankCardNoEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		plateNumberEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		
		TextWatcher textWatcher = new PersonInfoTextWatcher(this);
		userNameEdit.addTextChangedListener(textWatcher);
		idCardEdit.addTextChangedListener(textWatcher);
		bankNameEdit.addTextChangedListener(textWatcher);
		bankCardAccountEdit.addTextChangedListener(textWatcher);
		bankCardNoEdit.addTextChangedListener(textWatcher);
		plateNumberEdit.addTextChangedListener(textWatcher);
		
		// Null until onResume registers a receiver, so onPause never unregisters one that was not
		// registered.
		syncReceiver = null;
		submitButton.setOnClickListener(new PersonInfoSaveListener(this));
	}

	@Override
	protected void onPause() {
		// Guards against unregistering when no receiver was registered, which would throw
		// IllegalArgumentException.
		if(syncReceiver!=null){
			unregisterReceiver(syncReceiver);
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		populateFields();

		// A new receiver is created on each resume; the previous one was unregistered in onPause.
		syncReceiver = new PersonInfoSyncReceiver(this);
		registerReceiver(syncReceiver, new IntentFilter("ACTION_USER_SYNC"));
	}

}
