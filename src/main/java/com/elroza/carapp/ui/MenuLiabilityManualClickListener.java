/*
 * Forwards a tap on the liability manual menu entry to MainActivity.showLiabilityManual(). It
 * reads the activity from the fragment at click time instead of storing it.
 */
package com.elroza.carapp.ui;

import android.view.View;

/**
 * Opens the liability manual; the host activity must be MainActivity.
 */
class MenuLiabilityManualClickListener implements View.OnClickListener {

    final MenuFragment menuFragment;

    MenuLiabilityManualClickListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) menuFragment.getActivity()).showLiabilityManual();
    }
}
