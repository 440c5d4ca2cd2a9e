/*
 * Bound to a RegisterActivity. It hides any active soft keyboard through the view's application
 * window token, then calls requestVerificationCode. It does no field checks of its own.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class VerifyCodeClickListener implements View.OnClickListener{
	
	final RegisterActivity activity;
	
	VerifyCodeClickListener(final RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        // This click asks the activity for a verification code, after hiding the keyboard.
        activity.requestVerificationCode();
	}

}
