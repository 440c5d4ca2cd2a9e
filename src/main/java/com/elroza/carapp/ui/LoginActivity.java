/*
 * A login screen that checks the phone and password fields, then signs in online or, without a
 * network, against the last saved account. login validates the trimmed fields in order. It then
 * either posts a login request, whose response handler gets the phone, password and loading
 * dialog, or compares the fields with values in the appPreferences store. onResume pre-fills the
 * last saved account. onResume and onPause bracket the update checks.
 */
package com.elroza.carapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elroza.carapp.R;
import com.elroza.carapp.call.CallManager;
import com.elroza.carapp.data.PrefsCipher;
import com.elroza.carapp.data.Request;
import com.elroza.carapp.data.RequestDataLogin;
import com.elroza.carapp.service.SendPushReg;
import com.elroza.carapp.update.CommonUtil;
import com.elroza.carapp.update.NetworkHelper;
import com.elroza.carapp.update.CursorToEndOnFocusListener;
import com.elroza.carapp.update.UpdateManager;
import com.elroza.carapp.app.Settings;

public class LoginActivity extends Activity
{
	private EditText phoneEdit;
	private EditText passwordEdit;

	/**
	 * One shared listener serves both input fields.
	 */
	private void setupFocusListeners()
	{
		final CursorToEndOnFocusListener cursorToEndOnFocusListener = new CursorToEndOnFocusListener();

		phoneEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
		passwordEdit.setOnFocusChangeListener(cursorToEndOnFocusListener);
	}

	/**
	 * Checks run in order: empty phone, empty password, no network. Only the first failing check
	 * shows its message and, for the fields, moves focus there.
	 */
	public void login()
	{
		final String phone = CommonUtil.getTrimmedText(phoneEdit);
		final String userPassword = CommonUtil.getTrimmedText(passwordEdit);

		if (phone.length() < 1)
		{
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			phoneEdit.requestFocus();
		}
		else if (userPassword.length() < 1)
		{
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			passwordEdit.requestFocus();
		}
		else if (!NetworkHelper.isNetworkAvailable(this))
		{
			// Offline: accept the last saved account and password
			final SharedPreferences appPreferences = this
					.getSharedPreferences("appPreferences", MODE_PRIVATE);
			// The default DefaultAccountNoneX stands for no saved account. The saved password is
			// read from the pd key and passed through PrefsCipher.open before comparing.
			final String oldPhone = appPreferences.getString("account",
					"DefaultAccountNoneX");
			final String oldPassword = PrefsCipher.open(appPreferences.getString("pd", ""));

			// There are three cases. The same phone with a different password is rejected. The
			// same phone and password logs in offline. Any other phone asks the user to connect to
			// a network.
			if (oldPhone.contentEquals(phone)
					&& !oldPassword.contentEquals(userPassword))
			{
				Toast.makeText(this, "密码错误",
						Toast.LENGTH_SHORT).show();
			}
			else if (oldPhone.contentEquals(phone)
					&& oldPassword.contentEquals(userPassword))
			{
				Toast.makeText(this, "未连接网络,离线登录", Toast.LENGTH_SHORT).show();

				// Offline login still adds the call account and schedules the push registration to
				// be resent. It then replaces this screen with the main one.
				CallManager.getInstance().addAccount();
				SendPushReg.scheduleResend(this);

				this.startActivity(new Intent(this, MainActivity.class));
				this.finish();
			}
			else
			{
				Toast.makeText(this, "请连接网络",
						Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			final RequestDataLogin requestDataLogin = new RequestDataLogin(
					phone, userPassword);
			// The request is sent as the string form of a login command. The uncancellable dialog
			// is handed to the response handler.
			final Request request = new Request("login", requestDataLogin);

			final LoadingDialog loadingDialog = LoadingDialog
					.createLoadingDialog(this);
			loadingDialog.setMessage(this.getString(R.string.login));
			loadingDialog.setCancelable(false);
			loadingDialog.show();

			NetworkHelper
					.post(request.toString(),
							Settings.SERVER + "/cwom/api/cmd",
							new LoginResponseHandler(this, phone, userPassword,
									loadingDialog));
		}
	}

	@Override
	public void onBackPressed()
	{
		this.finish();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		phoneEdit = (EditText) findViewById(R.id.editTextPhoneNumber);
		passwordEdit = (EditText) findViewById(R.id.editTextPassword);

		final Button loginButton = (Button) findViewById(R.id.buttonLogin);
		final Button registerButton = (Button) findViewById(R.id.buttonRegister);
		final Button wechatLoginButton = (Button) findViewById(R.id.btn_wechat_login);

		setupFocusListeners();

		loginButton.setOnClickListener(new LoginClickListener(this));

		passwordEdit.setOnKeyListener(new LoginEnterKeyListener(this));

		registerButton.setOnClickListener(new RegisterClickListener(this));

		// Resets the update check state on creation; the checks themselves are tied to onResume
		// and onPause.
		UpdateManager.resetCheck();
	}

	@Override
	protected void onPause()
	{
		UpdateManager.onPause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		final SharedPreferences appPreferences = getSharedPreferences(
				"appPreferences", MODE_PRIVATE);
		final String oldPhone = appPreferences.getString("account",
				"DefaultAccountNoneX");

		// Pre-fills the phone field only when an account was saved before.
		if (!oldPhone.contentEquals("DefaultAccountNoneX"))
		{
			phoneEdit.setText(oldPhone);
		}

		UpdateManager.onResume(this);
	}
}
