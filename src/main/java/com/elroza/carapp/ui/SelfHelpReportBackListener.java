/*
 * Finishing SelfHelpReportActivity returns to the screen that started it and drops the current
 * step.
 */
package com.elroza.carapp.ui;

import android.view.View;

class SelfHelpReportBackListener implements View.OnClickListener {
    final SelfHelpReportActivity activity;

    SelfHelpReportBackListener(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
