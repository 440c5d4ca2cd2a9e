/*
 * Registration screen that collects a phone number, a password entered twice and an SMS
 * verification code. Two flows, requestVerificationCode and register, each check the input locally
 * and show a toast and focus the offending field on the first failure. When the input passes, each
 * shows a non-cancelable loading dialog and posts a Request to the server command endpoint. The
 * dialog goes to a callback object (VerifyCodeCallback or RegisterCallback) that receives the
 * network result. The button and key listeners are separate classes that call back into this
 * activity.
 */
package com.elroza.carapp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elroza.carapp.R;
import com.elroza.carapp.data.Request;
import com.elroza.carapp.data.RequestDataRegister;
import com.elroza.carapp.data.RequestDataRegisterVerificationCode;
import com.elroza.carapp.update.CommonUtil;
import com.elroza.carapp.update.NetworkHelper;
import com.elroza.carapp.update.CursorToEndOnFocusListener;
import com.elroza.carapp.app.Settings;

/**
 * 注册界面Acitvity
 */
public class RegisterActivity extends Activity{
	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText confirmPasswordEdit;
	private EditText verifyCodeEdit;
	/**
	 * Package-visible so the helper classes in this package can reach it.
	 */
	Button verifyCodeButton;

	/**
	 * Created in onCreate on the main thread, so anything posted to it runs on the UI thread. This
	 * class never sets countdown.
	 */
	Handler handler;
	int countdown;
	
	private void bindFocusListeners(){
		CursorToEndOnFocusListener cursorToEndOnFocusListener = new CursorToEndOnFocusListener();
		phoneEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		passwordEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		confirmPasswordEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		verifyCodeEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
	}

	/**
	 * Checks in order: exactly 11 characters, then network availability. For example, a
	 * 10-character phone shows the length toast and no request is sent.
	 */
	final void requestVerificationCode(){
		String phone = CommonUtil.getTrimmedText(phoneEdit);
		
		if (phone.length() != 11) {
			Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
			phoneEdit.requestFocus();
		} else if(!NetworkHelper.isNetworkAvailable(this)){
			Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
		}else {
			
			final LoadingDialog loadingDialog = LoadingDialog.createLoadingDialog(this);
			loadingDialog.setMessage(getString(R.string.gettingVerificationCode));
			// Not cancelable, so the user cannot dismiss it while the request is pending. It is
			// passed to the callback, and nothing in this class closes it.
			loadingDialog.setCancelable(false);
			loadingDialog.show();
			
			RequestDataRegisterVerificationCode data = new RequestDataRegisterVerificationCode(phone);
			Request request = new Request("registerVerificationCode", data);
			// The request body is request.toString(), sent under the command name
			// "registerVerificationCode".
			NetworkHelper.post(request.toString(), Settings.SERVER + "/cwom/api/cmd", new VerifyCodeCallback(this, loadingDialog));
			
		}
	}

	/**
	 * Checks run in this order: phone length, password present, confirmation present, passwords
	 * equal, network. The verification code is not checked, so an empty code is still sent.
	 */
	final void register(){

		String phone = CommonUtil.getTrimmedText(phoneEdit);
		String password = CommonUtil.getTrimmedText(passwordEdit);
		String confirmPassword = CommonUtil.getTrimmedText(confirmPasswordEdit);
		String verify = CommonUtil.getTrimmedText(verifyCodeEdit);

		if (phone.length() != 11) {
			Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
			phoneEdit.requestFocus();
		} else if (password.length() < 1) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			passwordEdit.requestFocus();
		} else if (confirmPassword.length() < 1) {
			Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
			confirmPasswordEdit.requestFocus();
		} else if (!password.contentEquals(confirmPassword)) {
			Toast.makeText(this, "输入的密码不一致", Toast.LENGTH_SHORT).show();
			confirmPasswordEdit.requestFocus();
		}else if(!NetworkHelper.isNetworkAvailable(this)){
			Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
		} else {
			
			final LoadingDialog loadingDialog = LoadingDialog.createLoadingDialog(this);
			loadingDialog.setMessage(getString(R.string.registering));
			loadingDialog.setCancelable(false);
			loadingDialog.show();
			
			RequestDataRegister data = new RequestDataRegister(phone, password, verify);
			Request request = new Request("register", data);
			// The phone and password are also handed to the callback along with the dialog.
			NetworkHelper.post(request.toString(), Settings.SERVER + "/cwom/api/cmd", new RegisterCallback(this, loadingDialog, phone, password));
			
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		//find view
		Button backButton = (Button)findViewById(R.id.buttonBack);
		phoneEdit = (EditText)findViewById(R.id.editTextPhoneNumber); 
		passwordEdit = (EditText)findViewById(R.id.editTextPassword); 
		confirmPasswordEdit = (EditText)findViewById(R.id.editTextRepeatPassword); 
		verifyCodeEdit = (EditText)findViewById(R.id.editTextVerificationCode); 
		verifyCodeButton = (Button)findViewById(R.id.buttonGetVerificationCode); 
		Button registerButton = (Button)findViewById(R.id.buttonRegister); 

		//add listener
		backButton.setOnClickListener(new RegisterBackListener(this));
		
		bindFocusListeners();
		// Key events on the code field, such as enter, are routed to a listener that calls back
		// into this activity.
		verifyCodeEdit.setOnKeyListener(new RegisterEnterKeyListener(this));
		verifyCodeButton.setOnClickListener(new VerifyCodeClickListener(this));
		registerButton.setOnClickListener(new RegisterButtonListener(this));

		// Created last; no code in this class posts to it.
		handler = new Handler();
	}
}
