package com.elroza.carapp.ui;

import android.view.View;

import com.elroza.carapp.R;

class ToggleHelpListener implements View.OnClickListener {
    final SelfHelpReportActivity activity;

    ToggleHelpListener(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.tipLayout.getVisibility() == 0) {
            this.activity.tipLayout.setVisibility(8);
            this.activity.btnSubmit.setText(this.activity.getString(R.string.openStepHint));
            this.activity.btnPrevStep.setVisibility(8);
            this.activity.btnNextStep.setVisibility(8);
            return;
        }
        this.activity.tipLayout.setVisibility(0);
        this.activity.btnSubmit.setText(this.activity.getString(R.string.closeStepHint));
        if (this.activity.step > 0) {
            this.activity.btnPrevStep.setVisibility(0);
        }
        if (this.activity.step < this.activity.stepImageIds.length - 1) {
            this.activity.btnNextStep.setVisibility(0);
        }
    }
}
