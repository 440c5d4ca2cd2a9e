package com.elroza.carapp.ui;

import android.view.View;

class FinishActivityListener implements View.OnClickListener {
    final SelfHelpReportActivity activity;

    FinishActivityListener(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
