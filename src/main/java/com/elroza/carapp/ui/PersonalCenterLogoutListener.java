/*
 * Logs the user out: it removes the stored credentials and user data from the app preferences,
 * then removes the call account. It then opens the login screen and closes the current activity.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.elroza.carapp.call.CallManager;

/**
 * 注销登录
 */
class PersonalCenterLogoutListener implements View.OnClickListener{
	
	final PersonalCenterFragment fragment;
	
	PersonalCenterLogoutListener(final PersonalCenterFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences pref = fragment.getActivity().getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		// Removes the stored "account", "pd" and "userData" keys; apply() writes them to disk asynchronously.
		edit.remove("account");
		edit.remove("pd");
		edit.remove("userData");
		edit.apply();
		// The call account is removed as well, so the logged-out user is no longer set up in the
		// call manager.
		CallManager.getInstance().removeAccount();
		fragment.startActivity(new Intent(fragment.getActivity(),LoginActivity.class));
		// Finishing the hosting activity keeps back navigation from returning to the logged-in
		// screens.
		fragment.getActivity().finish();
	}

}
