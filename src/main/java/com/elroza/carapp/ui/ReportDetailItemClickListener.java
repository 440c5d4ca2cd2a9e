/*
 * Dispatches taps on the report detail grid. Cell 0 starts SelfHelpReportActivity for the same
 * taskId. Cell 1 opens the system image picker. Any later cell shows the photo pager at the
 * matching photo.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ReportDetailItemClickListener implements AdapterView.OnItemClickListener {
    final ReportProgressDetailActivity activity;

    ReportDetailItemClickListener(ReportProgressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (position) {
            case 0:
                Intent intent = new Intent(this.activity, SelfHelpReportActivity.class);
                intent.putExtra("taskId", this.activity.taskId);
                this.activity.startActivity(intent);
                return;
            case 1:
                Intent pickIntent = new Intent(Intent.ACTION_PICK);
                pickIntent.setType("image/*");
                // Request code 1 is how the activity's onActivityResult can recognise the picked
                // image, so the two must match.
                this.activity.startActivityForResult(pickIntent, 1);
                return;
            default:
                // the first two cells are buttons, photos start at position 2
                this.activity.photoPager.setVisibility(View.VISIBLE);
                // For example, tapping cell 4 opens pager page 2, the third photo.
                this.activity.photoViewPager.showPage(position - 2);
                return;
        }
    }
}
