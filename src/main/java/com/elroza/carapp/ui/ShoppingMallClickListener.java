/*
 * Opens ShoppingMallActivity from the service fragment through its host activity. The fragment
 * must be attached to an activity when the click arrives.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class ShoppingMallClickListener implements OnClickListener {
	final ServiceFragment fragment;

	ShoppingMallClickListener(ServiceFragment fragment) {
	    this.fragment = fragment;
    }

	@Override
	public void onClick(View v) {
		fragment.getActivity().startActivity(
				new Intent(fragment.getActivity(), ShoppingMallActivity.class));
	}
}
