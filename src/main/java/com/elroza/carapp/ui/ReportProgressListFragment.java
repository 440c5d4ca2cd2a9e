/*
 * Hosts the report progress screen, a tab indicator over a view pager with one page per status.
 * Each onResume installs a fresh ReportPagerAdapter, so tabs and their counts are rebuilt from the
 * database. It also registers a ReportProgressSyncReceiver for ACTION_REPORT_SYNC and starts the
 * ReportSync service. onPause unregisters the receiver, so it only listens while the screen is
 * resumed.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elroza.carapp.R;
import com.viewpagerindicator.TabPageIndicator;
import com.elroza.carapp.service.ReportSync;

import logging.core.AppLogger;

public class ReportProgressListFragment extends Fragment {
    /**
     * These labels set the tab order and are matched exactly against each report's stored State. A
     * report with any other state appears on no tab.
     */
    static final String[] STATUS_LABELS = {"已调度未完成", "审核退回", "未审核", "审核中", "已审核"};
    private BroadcastReceiver syncReceiver;
    TabPageIndicator tabIndicator;
    ViewPager viewPager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.log("ReportProgressListFragment onActivityCreated");
        this.syncReceiver = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_report_progress, container, false);
        this.viewPager = (ViewPager) v.findViewById(R.id.pager);
        this.tabIndicator = (TabPageIndicator) v.findViewById(R.id.indicator);
        return v;
    }

    @Override
    public void onPause() {
        // The null check covers a pause with no registered receiver. Since onResume always
        // registers a new one, each pause undoes exactly one registration.
        if (this.syncReceiver != null) {
            getActivity().unregisterReceiver(this.syncReceiver);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log("ReportProgressListFragment onResume");
        // A new adapter is used every time, so counts changed while the screen was paused show up.
        this.viewPager.setAdapter(new ReportPagerAdapter(getChildFragmentManager()));
        this.tabIndicator.setViewPager(this.viewPager);
        this.tabIndicator.notifyDataSetChanged();
        this.syncReceiver = new ReportProgressSyncReceiver(this);
        // The receiver is registered before the service starts, so any ACTION_REPORT_SYNC
        // broadcast while the screen is resumed reaches it.
        getActivity().registerReceiver(this.syncReceiver, new IntentFilter("ACTION_REPORT_SYNC"));
        getActivity().startService(new Intent(getActivity(), ReportSync.class));
    }
}
