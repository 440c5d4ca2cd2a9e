/*
 * Forwards a tap on the auto repair menu entry to MainActivity.showAutoRepair(). It reads the
 * activity from the fragment at click time instead of storing it.
 */
package com.elroza.carapp.ui;

import android.view.View;

/**
 * Opens the auto repair shop map; the host activity must be MainActivity.
 */
class MenuAutoRepairClickListener implements View.OnClickListener {

    final MenuFragment menuFragment;

    MenuAutoRepairClickListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) menuFragment.getActivity()).showAutoRepair();
    }
}
