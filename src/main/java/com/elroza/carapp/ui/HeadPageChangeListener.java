/*
 * Keeps the menu fragment's dot indicator in step with the head pager: each newly selected page
 * index is passed to updateDots, while scroll progress and state changes are ignored.
 */
package com.elroza.carapp.ui;

import android.support.v4.view.ViewPager;

class HeadPageChangeListener implements ViewPager.OnPageChangeListener {

    final MenuFragment menuFragment;

    HeadPageChangeListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        menuFragment.updateDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
