/*
 * Moves the menu fragment's head pager one page forward, wrapping from the last page back to the
 * first.
 */
package com.elroza.carapp.ui;

class AutoScrollRunnable implements Runnable {

    final AutoScrollTimerTask task;

    AutoScrollRunnable(AutoScrollTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        int position = task.menuFragment.headViewPager.getCurrentItem();
        // With three pages, item 2 wraps to 0 and item 1 goes to 2.
        if (position == task.menuFragment.headViewPager.getAdapter().getCount() - 1) {
            position = 0;
        } else {
            position += 1;
        }

        task.menuFragment.headViewPager.setCurrentItem(position);
    }
}
