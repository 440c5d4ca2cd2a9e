/*
 * Keeps the thumbnail strip in step with the photo pager. Each page selection is logged and its
 * index passed unchanged to the activity's highlightThumb.
 */
package com.elroza.carapp.ui;

import logging.core.AppLogger;

class PhotoPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final SelfHelpReportActivity activity;

    PhotoPageChangeListener(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll-state changes are ignored; only onPageSelected drives the
     * highlight.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        AppLogger.log("viewPagerPhoto onPageSelected " + position);
        this.activity.highlightThumb(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
