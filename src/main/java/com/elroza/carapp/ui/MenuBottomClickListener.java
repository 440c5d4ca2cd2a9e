package com.elroza.carapp.ui;

import android.view.View;

/**
 * Opens the liability manual; the host activity must be MainActivity.
 */
class MenuBottomClickListener implements View.OnClickListener {

    final MenuFragment menuFragment;

    MenuBottomClickListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) menuFragment.getActivity()).showLiabilityManual();
    }
}
