/*
 * Lists the reports that have one status. The page index from the num argument picks the label in
 * ReportProgressListFragment.STATUS_LABELS. Every onResume runs a fresh query sorted newest first
 * and wraps it in a ReportCursorAdapter. A tap opens ReportProgressDetailActivity with the task id
 * that the adapter stored on the row view.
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
import com.elroza.carapp.dao.report.ReportDao;

public class ReportProgressPageFragment extends android.support.v4.app.ListFragment {
    private int position;
    private Cursor cursor;

    static ReportProgressPageFragment newInstance(int position) {
        ReportProgressPageFragment f = new ReportProgressPageFragment();
        Bundle args = new Bundle();
        // Keeping the position in the arguments lets it survive when the fragment manager
        // recreates this page.
        args.putInt("num", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getActivity(), ReportProgressDetailActivity.class);
        // The tag was set to the task id in ReportCursorAdapter.bindView.
        intent.putExtra("taskId", (String) v.getTag());
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to the first status.
        this.position = getArguments() != null ? getArguments().getInt("num") : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pager_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // reports with this page's status, newest first
        this.cursor = DaoManager.reportDb.query(DaoManager.reportDao.getTablename(), DaoManager.reportDao.getAllColumns(), ReportDao.Properties.State.columnName + "=?", new String[]{ReportProgressListFragment.STATUS_LABELS[this.position]}, null, null, "datetime(\"" + ReportDao.Properties.Date.columnName + "\") DESC");
        // Sorting uses SQLite datetime() on the Date column, so stored dates must be parseable,
        // such as the yyyy-MM-dd HH:mm:ss text written by PictureSaveCallback. Unparseable values
        // become NULL and sort last in this descending order.
        if (this.cursor != null) {
            setListAdapter(new ReportCursorAdapter(getActivity(), this.cursor));
        } else {
            setListAdapter(null);
        }
    }
}
