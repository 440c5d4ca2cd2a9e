package com.elroza.carapp.ui;

import android.support.v4.app.Fragment;

/** One page of information per category tab of LatestInformationListFragment. */
public class InformationPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    public InformationPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
    	return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return LatestInformationPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return LatestInformationListFragment.TAB_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return LatestInformationListFragment.TAB_TITLES[position];
    }
}
