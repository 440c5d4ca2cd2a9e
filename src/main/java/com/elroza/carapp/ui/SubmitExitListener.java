/*
 * Submit button that clears the saved tempTaskId when it belongs to this task, then submits the
 * order and closes the screen.
 */
package com.elroza.carapp.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

class SubmitExitListener implements View.OnClickListener {
    final SelfHelpReportActivity activity;

    SubmitExitListener(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String tid = this.activity.prefs.getString("tempTaskId", "");
        // An empty stored id, or an id of another task, is left as it is. taskId must not be null
        // here.
        if (!TextUtils.isEmpty(tid) && this.activity.taskId.contentEquals(tid)) {
            SharedPreferences.Editor editor = this.activity.prefs.edit();
            editor.remove("tempTaskId");
            editor.apply();
        }
        this.activity.submitOrder();
        this.activity.finish();
    }
}
