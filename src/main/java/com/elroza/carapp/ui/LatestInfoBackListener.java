/*
 * Back button of the information detail screen; every click finishes
 * LatestInformationDetailActivity.
 */
package com.elroza.carapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class LatestInfoBackListener implements OnClickListener {
	final LatestInformationDetailActivity activity;

	LatestInfoBackListener(LatestInformationDetailActivity latestInformationDetail) {
	    this.activity = latestInformationDetail;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
