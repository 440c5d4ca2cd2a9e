/*
 * Opens the registration screen without finishing the login screen, so Back returns to login.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    RegisterClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }
}
