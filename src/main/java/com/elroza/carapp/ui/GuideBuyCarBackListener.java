/*
 * Back button of the car-buying guide screen; every click finishes GuideBuyCarActivity.
 */
package com.elroza.carapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class GuideBuyCarBackListener implements OnClickListener {
	final GuideBuyCarActivity activity;

	GuideBuyCarBackListener(GuideBuyCarActivity guideBuyCar) {
	    this.activity = guideBuyCar;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
