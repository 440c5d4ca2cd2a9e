/*
 * A list page of stored notification messages that re-queries the message table on every resume
 * and shows the rows through NotificationMessageAdapter. newInstance stores the page index in the
 * arguments, and onCreate reads it back. onResume uses that index to pick a read-state filter from
 * NotificationMessageListFragment.TAB_TITLES, then builds a new adapter on the result. Tapping a
 * row starts NotificationMessageDetailActivity, passing the row's tag as the message id. The
 * framework calls onCreate before onResume, so pageIndex is always set before the query runs.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elroza.carapp.R;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.message.MessageDao;

/**
 * One page of the notification tabs; its filter is chosen by matching TAB_TITLES[pageIndex]
 * against the read-state titles.
 */
public class NotificationMessagePageFragment extends android.support.v4.app.ListFragment {
    
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "num";
 
    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    static NotificationMessagePageFragment newInstance(int pageIndex) {
        // The page index goes into the arguments bundle rather than a field, so it is restored
        // when the framework recreates the fragment.
        NotificationMessagePageFragment f = new NotificationMessagePageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, pageIndex);
        f.setArguments(args);

        return f;
    }
    
    // list item click: open the message detail by the msgId stored in the row's tag
    @Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The detail screen opens as a separate activity on top of the host. This page re-queries
		// when it resumes, so a state change made in the detail screen shows up on return.
		Intent intent = new Intent(this.getActivity(), NotificationMessageDetailActivity.class);
		// The row tag is the msgId set in NotificationMessageAdapter.bindView; the cast relies on
		// that tag being a String.
		intent.putExtra("msgId", (String)v.getTag());
		startActivity(intent);
	}

	/**
	 * An index into NotificationMessageListFragment.TAB_TITLES, set in onCreate and read in
	 * onResume.
	 */
	private int pageIndex;
    /**
     * The cursor behind the current adapter. Each resume replaces it with the result of a new
     * query.
     */
    private Cursor cursor;
 
    /**
     * When creating, retrieve this instance's number from its arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the page falls back to index 0, the first tab title.
        pageIndex = getArguments() != null ? getArguments().getInt(ARG_SECTION_NUMBER) : 0;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ListFragment looks up its list inside this inflated layout. The view is not attached
        // here; the fragment manager places it.
        return inflater.inflate(R.layout.fragment_pager_list, container, false);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // pageIndex must be a valid index into TAB_TITLES. Tabs are matched by title text, so
        // renaming a title changes its filter, and any title other than these two shows every
        // message.
        if(NotificationMessageListFragment.TAB_TITLES[pageIndex].contentEquals("未读")){
        	// Unread rows are isRead = "0", read rows are "1". Every branch sorts newest first by
        	// passing the date column through SQLite datetime().
        	cursor=DaoManager.messageDb.query(DaoManager.messageDao.getTablename(), 
			DaoManager.messageDao.getAllColumns(), 
			MessageDao.Properties.IsRead.columnName+"=?", 
			new String[]{"0"}, 
			null, null, 
			"datetime(\""+MessageDao.Properties.Date.columnName+"\") DESC");
        }else if(NotificationMessageListFragment.TAB_TITLES[pageIndex].contentEquals("已读")){
        	// The read branch differs from the unread branch only in the bound value, "1".
        	cursor=DaoManager.messageDb.query(DaoManager.messageDao.getTablename(), 
			DaoManager.messageDao.getAllColumns(), 
			MessageDao.Properties.IsRead.columnName+"=?", 
			new String[]{"1"}, 
			null, null, 
			"datetime(\""+MessageDao.Properties.Date.columnName+"\") DESC");
        }else{
        	// This branch has no selection and no arguments, so it returns every message row with
        	// the same newest-first ordering.
        	cursor=DaoManager.messageDb.query(DaoManager.messageDao.getTablename(), 
			DaoManager.messageDao.getAllColumns(), 
			null, null, 
			null, null, 
			"datetime(\""+MessageDao.Properties.Date.columnName+"\") DESC");
        }
        
        // A new adapter is built on every resume, so the list reflects messages changed while the
        // page was hidden.
        if(cursor!=null){
        	this.setListAdapter(new NotificationMessageAdapter(getActivity(), cursor));
        }else{
        	// A null cursor leaves the list without an adapter instead of binding an empty one.
        	this.setListAdapter(null);
        }
    }
    
}
