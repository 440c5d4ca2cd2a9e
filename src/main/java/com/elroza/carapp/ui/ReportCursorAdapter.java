/*
 * Fills each row of a report progress list from a cursor. The Report entity is read from the row,
 * and the address is shown as the title, or the date when there is no address. The task's photos
 * are then queried, and the first one still on disk is shown as the thumbnail; its address can
 * replace a missing report address. The row view is tagged with the task id for the click handler
 * in ReportProgressPageFragment.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elroza.carapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.photo.Photo;
import com.elroza.carapp.dao.photo.PhotoDao;
import com.elroza.carapp.dao.report.Report;


import java.io.File;
import java.util.List;

class ReportCursorAdapter extends CursorAdapter {
    ReportCursorAdapter(Context context, Cursor c) {
        // autoRequery is off, so the adapter never refreshes itself. ReportProgressPageFragment
        // builds a new cursor and adapter on each resume instead.
        super(context, c, false);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.report_progress_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        TextView orderTV = (TextView) view.findViewById(R.id.title);
        TextView dateTV = (TextView) view.findViewById(R.id.date);
        // Offset 0 means the cursor's columns must start with the report table's columns in dao
        // order. The page fragment's query with getAllColumns meets this.
        Report report = DaoManager.reportDao.readEntity(cursor, 0);
        if (!TextUtils.isEmpty(report.getAddress())) {
            orderTV.setText(report.getAddress());
        } else {
            orderTV.setText(report.getDate());
        }
        dateTV.setText(report.getLastModifyTime());
        // One photo query runs for every row bind, matching photos on the report's task id.
        List<Photo> list = DaoManager.photoDao.queryBuilder().where(PhotoDao.Properties.Task_detail_id.eq(report.getTask_detail_id())).list();
        if (list != null && list.size() > 0) {
            // show the first photo of the report that still exists on disk
            for (Photo p : list) {
                File file = new File(ThisApp.photoSaveFolder, p.getFilename());
                if (file.exists()) {
                    // The photo's address is used only if the report has none. For example, a
                    // report with an empty address whose first existing photo has an address shows
                    // that address instead of the date.
                    if (TextUtils.isEmpty(report.getAddress()) && !TextUtils.isEmpty(p.getAddress())) {
                        orderTV.setText(p.getAddress());
                    }
                    ImageLoader.getInstance().displayImage("file://" + file.getPath(), imageView);
                    break;
                }
            }
        }
        // onListItemClick reads this tag back as a String, so the task id must be a String.
        view.setTag(report.getTask_detail_id());
    }
}
