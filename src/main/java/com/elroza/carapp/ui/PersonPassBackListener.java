/*
 * Closes the change-password screen on click.
 */
package com.elroza.carapp.ui;

import android.view.View;

class PersonPassBackListener implements View.OnClickListener{
	
	final PersonPassActivity activity;
	
	PersonPassBackListener(final PersonPassActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
