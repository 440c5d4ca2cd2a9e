/*
 * Closes the call dialog it was built with when its close button is tapped. The roadside page
 * beneath stays as it was.
 */
package com.elroza.carapp.ui;

import android.app.Dialog;
import android.view.View;

class RoadsideCallCancelListener implements View.OnClickListener {
    final RoadsideAssistanceFragment fragment;
    final Dialog dialog;

    RoadsideCallCancelListener(RoadsideAssistanceFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
