/*
 * Forwards a tap on the report progress menu entry to MainActivity.showReportProgress(). It reads
 * the activity from the fragment at click time instead of storing it.
 */
package com.elroza.carapp.ui;

import android.view.View;

/**
 * Opens report progress; the host activity must be MainActivity.
 */
class MenuReportProgressClickListener implements View.OnClickListener {

    final MenuFragment menuFragment;

    MenuReportProgressClickListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) menuFragment.getActivity()).showReportProgress();
    }
}
