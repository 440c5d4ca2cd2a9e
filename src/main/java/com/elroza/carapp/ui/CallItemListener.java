/*
 * Click listener for a list item; every tap goes to the fragment's showCallDialog.
 */
package com.elroza.carapp.ui;

import android.view.View;

class CallItemListener implements View.OnClickListener {
    final RoadsideAssistanceFragment fragment;

    CallItemListener(RoadsideAssistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showCallDialog();
    }
}
