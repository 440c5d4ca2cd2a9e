/*
 * Moves SelfHelpReportActivity back one step and refreshes the tip text and image for that step.
 * The step must be above 0 on entry so the array index stays valid.
 */
package com.elroza.carapp.ui;

import android.view.View;

class PreviousStepListener implements View.OnClickListener {
    final SelfHelpReportActivity activity;

    PreviousStepListener(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.step--;
        this.activity.tipText.setText(this.activity.stepTexts[this.activity.step]);
        this.activity.tipImage.setImageResource(this.activity.stepImageIds[this.activity.step]);
        // Reaching step 0 hides the previous button. Any other step shows next again; for example,
        // stepping back from the last step restores the next button.
        if (this.activity.step == 0) {
            this.activity.btnPrevStep.setVisibility(View.GONE);
        } else {
            this.activity.btnNextStep.setVisibility(View.VISIBLE);
        }
    }
}
