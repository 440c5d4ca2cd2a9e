/*
 * Forwards a tap on the roadside assistance menu entry to MainActivity.showRoadsideAssistance().
 * It reads the activity from the fragment at click time instead of storing it.
 */
package com.elroza.carapp.ui;

import android.view.View;

/**
 * Opens roadside assistance; the host activity must be MainActivity.
 */
class MenuRoadsideAssistanceClickListener implements View.OnClickListener {

    final MenuFragment menuFragment;

    MenuRoadsideAssistanceClickListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) menuFragment.getActivity()).showRoadsideAssistance();
    }
}
