/*
 * Holds only its RegisterActivity. The keyboard is dismissed through the clicked view's
 * application window token, and isActive skips that call when no input method is attached.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RegisterButtonListener implements View.OnClickListener{
	
	final RegisterActivity activity;
	
	RegisterButtonListener(final RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        // This click runs the activity's register step, after hiding the keyboard.
        activity.register();
	}

}
