/*
 * Closes the agent screen when its back control is clicked, by finishing the activity given at
 * construction.
 */
package com.elroza.carapp.ui;

import android.view.View;

class ConvenientAgentBackListener implements View.OnClickListener {

    final ConvenientAgentActivity activity;

    ConvenientAgentBackListener(final ConvenientAgentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
