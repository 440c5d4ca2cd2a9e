/*
 * Password change screen with old, new and confirmation fields. Cancel and save are handled by
 * listener classes given this activity. onResume reloads UserData and registers a receiver for
 * "ACTION_USER_SYNC", and onPause unregisters it, so the receiver is active only while the screen
 * is in front.
 */
package com.elroza.carapp.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.elroza.carapp.R;
import com.elroza.carapp.data.UserData;
import com.elroza.carapp.update.CommonUtil;
import com.elroza.carapp.update.CursorToEndOnFocusListener;

public class PersonPassActivity extends Activity {
	UserData userData;
	EditText oldPasswordEdit;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	private Button submitButton;
	private BroadcastReceiver syncReceiver;

	/**
	 * Uses an empty UserData when nothing is stored, so userData is never null after a resume.
	 */
	final void loadUserData() {
		userData = UserData.read();
		if(userData == null)
			userData = new UserData();
	}

	/**
	 * Uses the same rule as the profile screen: null and empty are equal, and a change means
	 * exactly one side is empty or the texts differ. For example, "a" versus "a" gives false and
	 * "a" versus "" gives true.
	 */
	final boolean isFieldChanged(final String value, final EditText edit){
		String newValue = CommonUtil.getTrimmedText(edit);
		return (!TextUtils.isEmpty(value) || !TextUtils.isEmpty(newValue))
				&& (TextUtils.isEmpty(value) || TextUtils.isEmpty(newValue) || !value.contentEquals(newValue));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_pass);
		
		((Button) findViewById(R.id.buttonCancel)).setOnClickListener(new PersonPassBackListener(this));
		
		submitButton = (Button) findViewById(R.id.buttonSave);
		oldPasswordEdit = (EditText) findViewById(R.id.oldPassword);
		newPasswordEdit = (EditText) findViewById(R.id.newPassword);
		confirmPasswordEdit = (EditText) findViewById(R.id.newPasswordRepeat);
		
		CursorToEndOnFocusListener cursorToEndOnFocusListener = new CursorToEndOnFocusListener();
		oldPasswordEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		newPasswordEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		confirmPasswordEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		
		// Left null so that an onPause before any resume skips unregistering.
		syncReceiver = null;
		submitButton.setOnClickListener(new PersonPassSaveListener(this));
	}

	@Override
	protected void onPause() {
		// Only a receiver registered in onResume is unregistered.
		if(syncReceiver!=null){
			unregisterReceiver(syncReceiver);
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		loadUserData();

		syncReceiver = new PersonPassSyncReceiver(this);
		registerReceiver(syncReceiver, new IntentFilter("ACTION_USER_SYNC"));
		
	}
}
