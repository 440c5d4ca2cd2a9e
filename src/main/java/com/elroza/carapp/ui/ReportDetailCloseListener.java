/*
 * Close button handler that routes the tap into the activity's onBackRequested, so closing takes
 * the same path as a back request.
 */
package com.elroza.carapp.ui;

import android.view.View;

class ReportDetailCloseListener implements View.OnClickListener {
    final ReportProgressDetailActivity activity;

    ReportDetailCloseListener(ReportProgressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackRequested();
    }
}
