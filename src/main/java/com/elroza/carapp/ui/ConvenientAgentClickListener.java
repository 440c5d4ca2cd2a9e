/*
 * Click handler for the service fragment that opens ConvenientAgentActivity, using the fragment's
 * host activity both as the intent's context and as the launcher.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class ConvenientAgentClickListener implements OnClickListener {
	final ServiceFragment fragment;

	ConvenientAgentClickListener(ServiceFragment fragment) {
	    this.fragment = fragment;
    }

	@Override
	public void onClick(View v) {
		fragment.getActivity()
				.startActivity(
						new Intent(fragment.getActivity(),
								ConvenientAgentActivity.class));
	}
}
