/*
 * One button serves two roles. During preview a tap takes a photo. Otherwise it resets selectIndex
 * to 0, hides the photo pager and starts the camera preview again.
 */
package com.elroza.carapp.ui;

import android.view.View;

class ReportToggleListener implements View.OnClickListener {
    final SelfHelpReportActivity activity;

    ReportToggleListener(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.previewing) {
            this.activity.takePhoto();
            return;
        }
        this.activity.selectIndex = 0;
        this.activity.photoPager.setVisibility(View.GONE);
        this.activity.startPreview();
    }
}
