/*
 * Shows or hides the step hint panel. Hiding also hides both step buttons. Showing brings back
 * Previous only after step 0 and Next only before the last step.
 */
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
        if (this.activity.tipLayout.getVisibility() == View.VISIBLE) {
            this.activity.tipLayout.setVisibility(View.GONE);
            this.activity.btnStepHint.setText(this.activity.getString(R.string.openStepHint));
            this.activity.btnPrevStep.setVisibility(View.GONE);
            this.activity.btnNextStep.setVisibility(View.GONE);
            return;
        }
        this.activity.tipLayout.setVisibility(View.VISIBLE);
        this.activity.btnStepHint.setText(this.activity.getString(R.string.closeStepHint));
        // For example, with 4 step images and step 3, Previous is shown and Next stays hidden.
        if (this.activity.step > 0) {
            this.activity.btnPrevStep.setVisibility(View.VISIBLE);
        }
        if (this.activity.step < this.activity.stepImageIds.length - 1) {
            this.activity.btnNextStep.setVisibility(View.VISIBLE);
        }
    }
}
