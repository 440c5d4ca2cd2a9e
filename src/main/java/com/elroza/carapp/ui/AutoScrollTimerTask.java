/*
 * Timer callback that runs on the timer's own thread and hands each page advance to the UI thread,
 * where the pager's views must be changed.
 */
package com.elroza.carapp.ui;

import java.util.TimerTask;

class AutoScrollTimerTask extends TimerTask {

    final MenuFragment menuFragment;

    AutoScrollTimerTask(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void run() {
        menuFragment.getActivity().runOnUiThread(new AutoScrollRunnable(this));
    }
}
