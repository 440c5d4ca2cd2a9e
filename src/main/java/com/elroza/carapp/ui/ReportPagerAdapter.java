/*
 * Supplies the report progress tabs: one ReportProgressPageFragment per entry in
 * ReportProgressListFragment.STATUS_LABELS, in the same order.
 */
package com.elroza.carapp.ui;

import android.support.v4.app.Fragment;

import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.report.ReportDao;


public class ReportPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    public ReportPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed on so the page fragment can pick the status label at the same
        // index.
        return ReportProgressPageFragment.newInstance(position);
    }

    // always recreate the pages when the data changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return ReportProgressListFragment.STATUS_LABELS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String label = ReportProgressListFragment.STATUS_LABELS[position];
        // The count is queried each time a title is requested. For example, 3 reports in the state
        // 未审核 give the title 未审核(3).
        long count = DaoManager.reportDao.queryBuilder().where(ReportDao.Properties.State.eq(label)).count();
        return label + "(" + count + ")";
    }
}
