/*
 * Click listener whose only job is to open the fragment's call dialog through showCallDialog.
 */
package com.elroza.carapp.ui;

import android.view.View;

class CallButtonListener implements View.OnClickListener {
    final RoadsideAssistanceFragment fragment;

    CallButtonListener(RoadsideAssistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showCallDialog();
    }
}
