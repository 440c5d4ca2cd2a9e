/*
 * Hides the soft keyboard when Enter is pressed in the registration form.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RegisterEnterKeyListener implements View.OnKeyListener{
	
	final RegisterActivity activity;
	
	RegisterEnterKeyListener(final RegisterActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // Returning true consumes both Enter down and Enter up, so the view never handles
            // Enter itself; all other keys pass through.
            return true;
        }
		return false;
	}

}
