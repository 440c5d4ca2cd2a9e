/*
 * Closes the registration screen on click.
 */
package com.elroza.carapp.ui;

import android.view.View;

class RegisterBackListener implements View.OnClickListener{

	final RegisterActivity activity;
	
	RegisterBackListener(final RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
