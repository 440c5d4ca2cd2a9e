/*
 * Closes the dialog it was built with when its view is clicked; the activity reference it stores
 * is never read here.
 */
package com.elroza.carapp.ui;

import android.app.Dialog;
import android.view.View;

class ConvenientAgentCancelListener implements View.OnClickListener{
	
	final ConvenientAgentActivity activity;
	final Dialog dialog;
	
	ConvenientAgentCancelListener(final ConvenientAgentActivity activity, final Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
