/*
 * Fragment that shows the information list as tabbed pages inside a pull-to-refresh layout.
 * onCreateView finds the views and onActivityCreated sets up the refresh spinner. onResume
 * attaches a fresh pager adapter and registers the information and thumbnail sync receivers, and
 * onPause unregisters them. Pulling down starts the sync service through RefreshListener; the
 * information receiver then redraws the pages and stops the spinner.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.TabPageIndicator;
import com.elroza.carapp.R;

import logging.core.AppLogger;

public class LatestInformationListFragment extends Fragment {
	/**
	 * The four tab titles, in display order.
	 */
	static final String[] TAB_TITLES = new String[] { "全部", "商家优惠", "保险理赔",
			"汽车养护" };

	private TabPageIndicator tabIndicator;
	private BroadcastReceiver infoSyncReceiver;
	private BroadcastReceiver thumbnailSyncReceiver;
	SwipeRefreshLayout swipeRefresh;
	ViewPager viewPager;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		AppLogger.info("LatestInformationListFragment onActivityCreated");

		// Both receivers start unregistered, and onPause unregisters only the ones that are not
		// null.
		infoSyncReceiver = null;
		thumbnailSyncReceiver = null;

		swipeRefresh.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light, android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		swipeRefresh.setOnRefreshListener(new RefreshListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_latest_information_list,
				container, false);
		swipeRefresh = (SwipeRefreshLayout) view
				.findViewById(R.id.swipeRefreshLayout);
		viewPager = (ViewPager) view.findViewById(R.id.pager);
		tabIndicator = (TabPageIndicator) view.findViewById(R.id.indicator);
		return view;
	}

	@Override
	public void onPause() {
		AppLogger.info("LatestInformationListFragment onPause");
		// Each receiver registered in onResume is unregistered here, so registration matches the
		// resumed state.
		if (thumbnailSyncReceiver != null) {
			getActivity().unregisterReceiver(thumbnailSyncReceiver);
		}
		if (infoSyncReceiver != null) {
			getActivity().unregisterReceiver(infoSyncReceiver);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		AppLogger.info("LatestInformationListFragment onResume");

		// A new adapter is set on every resume, so the pages are rebuilt whenever the fragment
		// comes back.
		viewPager.setAdapter(new InformationPagerAdapter(
				getChildFragmentManager()));

		tabIndicator.setViewPager(viewPager);

		// The pager adapter is set before the receivers are registered, since the information
		// receiver may call notifyDataSetChanged on it.
		infoSyncReceiver = new InformationSyncReceiver(this);
		getActivity().registerReceiver(infoSyncReceiver,
				new IntentFilter("ACTION_INFORMATION_SYNC"));

		thumbnailSyncReceiver = new InformationThumbnailReceiver(this);
		getActivity().registerReceiver(thumbnailSyncReceiver,
				new IntentFilter("ACTION_THUMBNAIL_SYNC"));
	}
}
