/*
 * Back button of the insurance screen; every click finishes InsureActivity.
 */
package com.elroza.carapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class InsureBackListener implements OnClickListener {
	final InsureActivity activity;

	InsureBackListener(InsureActivity insureActivity) {
	    this.activity = insureActivity;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
