/*
 * Forwards a tap on the service menu entry to MainActivity.showService(). It reads the activity
 * from the fragment at click time instead of storing it.
 */
package com.elroza.carapp.ui;

import android.view.View;

/**
 * Opens the service page; the host activity must be MainActivity.
 */
class MenuServiceClickListener implements View.OnClickListener {

    final MenuFragment menuFragment;

    MenuServiceClickListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) menuFragment.getActivity()).showService();
    }
}
