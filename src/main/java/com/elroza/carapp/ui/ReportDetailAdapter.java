/*
 * Feeds the report detail grid. The first two cells are action buttons, followed by one cell per
 * path in the activity's photoPaths. getView inflates a cell only when there is no recycled view
 * to reuse.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elroza.carapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

class ReportDetailAdapter extends BaseAdapter {
    private Context context;
    final ReportProgressDetailActivity activity;

    ReportDetailAdapter(ReportProgressDetailActivity activity, Context c) {
        this.activity = activity;
        this.context = c;
    }

    @Override
    public int getCount() {
        // For example, 3 photo paths give 5 cells: 0 is the camera button, 1 the gallery button,
        // and 2 to 4 show paths 0 to 2.
        return this.activity.photoPaths.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        if (position == this.activity.photoPaths.size()) {
            return null;
        }
        return this.activity.photoPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.report_progress_detail_photo, parent, false);
        }
        // Every branch sets the image, so a recycled cell never keeps a picture from its previous
        // position.
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
        // positions 0 and 1 are the take-photo and pick-photo buttons
        if (position == 0) {
            imageView.setImageResource(R.drawable.camera_add);
        } else if (position == 1) {
            imageView.setImageResource(R.drawable.img_gallery_add);
        } else {
            ImageLoader.getInstance().displayImage("file://" + this.activity.photoPaths.get(position - 2), imageView);
        }
        return convertView;
    }
}
