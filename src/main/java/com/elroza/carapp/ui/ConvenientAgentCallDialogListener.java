/*
 * Click handler that asks the convenient agent activity to show its call dialog; it keeps no state
 * beyond that activity reference.
 */
package com.elroza.carapp.ui;

import android.view.View;

class ConvenientAgentCallDialogListener implements View.OnClickListener {

    final ConvenientAgentActivity activity;

    ConvenientAgentCallDialogListener(ConvenientAgentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showCallDialog();
    }
}
