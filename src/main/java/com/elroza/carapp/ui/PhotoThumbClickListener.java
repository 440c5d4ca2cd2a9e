/*
 * Thumbnail tap handler that reads the photo index stored under the tagPhoto tag and asks the
 * activity to select it.
 */
package com.elroza.carapp.ui;

import android.view.View;

import com.elroza.carapp.R;

class PhotoThumbClickListener implements View.OnClickListener {
    final SelfHelpReportActivity activity;

    PhotoThumbClickListener(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while isBusy is true. The tag must hold an Integer, or the cast or
        // unboxing throws.
        if (!this.activity.isBusy()) {
            this.activity.selectThumb((Integer) v.getTag(R.id.tagPhoto));
        }
    }
}
