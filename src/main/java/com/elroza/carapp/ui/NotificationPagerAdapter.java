package com.elroza.carapp.ui;

import android.support.v4.app.Fragment;

import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.message.MessageDao;

/**
 * One page per TAB_TITLES entry, each built fresh by NotificationMessagePageFragment.newInstance.
 */
public class NotificationPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    
    public NotificationPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }
    
    // item position: POSITION_NONE so pages are always recreated
    @Override
    public int getItemPosition(Object object) {
    	return POSITION_NONE;
    }
 
    // page fragment for the given position
    @Override
    public Fragment getItem(int position) {
        return NotificationMessagePageFragment.newInstance(position);
    }
 
    // page count
    @Override
    public int getCount() {
        return NotificationMessageListFragment.TAB_TITLES.length;
    }
 
    // page title with the number of matching messages
    @Override
    public CharSequence getPageTitle(int position) {
    	// The count is recomputed on every call. For example, the title "未读" with 3 matches reads
    	// "未读(3)".
    	long number=0;
    	if(NotificationMessageListFragment.TAB_TITLES[position].contentEquals("未读")){
    		number=DaoManager.messageDao.queryBuilder().where(MessageDao.Properties.IsRead.eq("false")).count();
    	}else if(NotificationMessageListFragment.TAB_TITLES[position].contentEquals("已读")){
    		// The read-state tabs filter isRead with "false" or "true" here, while the list pages
    		// filter with "0" or "1".
    		number=DaoManager.messageDao.queryBuilder().where(MessageDao.Properties.IsRead.eq("true")).count();
    	}else{
    		// Titles other than the two read-state tabs use the unfiltered builder.
    		number=DaoManager.messageDao.queryBuilder().count();
    	}
        return NotificationMessageListFragment.TAB_TITLES[position]+"("+number+")";
    }

}
