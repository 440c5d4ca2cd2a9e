package com.elroza.carapp.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ConvenientAgentActivity activity;

    FinishClickListener(final ConvenientAgentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
