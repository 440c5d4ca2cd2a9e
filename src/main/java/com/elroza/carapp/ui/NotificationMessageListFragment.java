/*
 * Hosts a tabbed pager of message lists and refreshes it on every resume. Each onResume installs a
 * new NotificationPagerAdapter built on the child fragment manager, binds the tab indicator to the
 * pager, registers a receiver for the message sync broadcast and starts the message sync service;
 * onPause unregisters that receiver.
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

import com.viewpagerindicator.TabPageIndicator;
import com.elroza.carapp.R;
import com.elroza.carapp.service.MessageSync;

import logging.core.AppLogger;

/**
 * 消息列表Fragment
 */
public class  NotificationMessageListFragment extends Fragment {

    static final String[] TAB_TITLES = new String[] { "未读", "已读", "全部" };

    ViewPager viewPager;

    TabPageIndicator tabIndicator;

    private BroadcastReceiver messageSyncReceiver;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppLogger.debug("NotificationMessageListFragment onActivityCreated");//***DEBUG_LOG***

        // Null until onResume registers a receiver, so onPause skips unregistering when none was
        // registered.
        messageSyncReceiver = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_notification_message_list, container, false);

        viewPager = (ViewPager) contentView.findViewById(R.id.pager);
        tabIndicator = (TabPageIndicator) contentView.findViewById(R.id.indicator);

        return contentView;
    }

    @Override
    public void onPause() {
        if (messageSyncReceiver != null) {
            getActivity().unregisterReceiver(messageSyncReceiver);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppLogger.debug("NotificationMessageListFragment onResume");//***DEBUG_LOG***

        // Replacing the adapter on each resume recreates the pager's content, and the indicator is
        // re-bound and told to rebuild its tabs to match.
        viewPager.setAdapter(new NotificationPagerAdapter(getChildFragmentManager()));

        // 关联ViewPager
        tabIndicator.setViewPager(viewPager);
        tabIndicator.notifyDataSetChanged();

        messageSyncReceiver = new NotificationSyncReceiver(this);
        getActivity().registerReceiver(messageSyncReceiver, new IntentFilter("ACTION_MESSAGE_SYNC"));

        // 手动启动消息服务
        getActivity().startService(new Intent(getActivity(), MessageSync.class));
    }
}
