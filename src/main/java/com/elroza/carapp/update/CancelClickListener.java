/*
 * Dismisses the update dialog when its negative button is pressed; nothing else happens.
 */
package com.elroza.carapp.update;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final UpdateResponseHandler handler;
    CancelClickListener(UpdateResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
