package com.elroza.carapp.ui;

import b.a.a_2;

class PhotoPageChangeListener implements android.support.v4.view.br {
    final SelfHelpReportActivity activity;

    PhotoPageChangeListener(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void a(int position) {
        a_2.a("viewPagerPhoto onPageSelected " + position, new Object[0]);
        this.activity.highlightThumb(position);
    }

    @Override
    public void b(int state) {
    }
}
