/*
 * Dial button in the activity's dialog. It closes that dialog first, then asks the activity to
 * call a fixed number at once.
 */
package com.elroza.carapp.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ConvenientAgentDialListener implements View.OnClickListener {
    final ConvenientAgentActivity activity;
    final Dialog dialog;

    ConvenientAgentDialListener(ConvenientAgentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // ACTION_CALL places the call without the dialer, so startActivity throws a
        // SecurityException unless the call-phone permission is granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
        this.activity.startActivity(intent);
    }
}
