/*
 * Inflates the fixed fragment_liability_manual layout and does nothing else. It passes false for
 * attach because the fragment manager adds the returned view to its container.
 */
package com.elroza.carapp.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elroza.carapp.R;

/** The accident liability manual: a static page. */
public class LiabilityManualFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_liability_manual, container, false);
	}
}
