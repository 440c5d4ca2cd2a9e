package com.elroza.carapp.ui;

import android.view.View;

/**
 * Opens the auto repair shop map; the host activity must be MainActivity.
 */
class MenuTopClickListener implements View.OnClickListener {

    final MenuFragment menuFragment;

    MenuTopClickListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) menuFragment.getActivity()).showAutoRepair();
    }
}
