/*
 * Moves SelfHelpReportActivity forward one step and shows that step's text and image from the
 * parallel arrays. The new step must stay below stepImageIds.length, and stepTexts must be at
 * least as long.
 */
package com.elroza.carapp.ui;

import android.view.View;

class NextStepListener implements View.OnClickListener {
    final SelfHelpReportActivity activity;

    NextStepListener(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.step++;
        this.activity.tipText.setText(this.activity.stepTexts[this.activity.step]);
        this.activity.tipImage.setImageResource(this.activity.stepImageIds[this.activity.step]);
        // Example with four images: moving to step 3 hides the next button, while moving to step 1
        // or 2 shows the previous button.
        if (this.activity.step == this.activity.stepImageIds.length - 1) {
            this.activity.btnNextStep.setVisibility(View.GONE);
        } else {
            this.activity.btnPrevStep.setVisibility(View.VISIBLE);
        }
    }
}
