/*
 * Closes the person-info screen when the back button is clicked.
 */
package com.elroza.carapp.ui;

import android.view.View;

/**
 * 点击back按钮
 *
 */
class PersonInfoBackListener implements View.OnClickListener{

	final PersonInfoActivity activity;
	
	PersonInfoBackListener(final PersonInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
