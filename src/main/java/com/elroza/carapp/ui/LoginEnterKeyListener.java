/*
 * Consumes the Enter key on the login screen and closes the soft keyboard instead of passing Enter
 * on.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class LoginEnterKeyListener implements View.OnKeyListener {

    final LoginActivity activity;

    LoginEnterKeyListener(final LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any other key returns false, so the view still handles it normally.
        if (keyCode != KeyEvent.KEYCODE_ENTER)
            return false;
        final InputMethodManager inputManger = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManger.isActive()) {
            inputManger.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        // Enter is consumed even when no keyboard was open.
        return true;
    }
}
