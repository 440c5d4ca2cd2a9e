/*
 * Dial button in the fragment's dialog. It dismisses the dialog, then starts a direct call to a
 * fixed number through the fragment.
 */
package com.elroza.carapp.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialCallListener implements View.OnClickListener {
    final RoadsideAssistanceFragment fragment;
    final Dialog dialog;

    DialCallListener(RoadsideAssistanceFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
        // Fragment.startActivity needs the fragment to be attached to an activity, otherwise it
        // throws an IllegalStateException.
        this.fragment.startActivity(intent);
    }
}
