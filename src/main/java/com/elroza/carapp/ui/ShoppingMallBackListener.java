/*
 * Back button of the shopping mall screen; every click finishes ShoppingMallActivity.
 */
package com.elroza.carapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class ShoppingMallBackListener implements OnClickListener {
	final ShoppingMallActivity activity;

	ShoppingMallBackListener(ShoppingMallActivity shoppingMallActivity) {
	    this.activity = shoppingMallActivity;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
