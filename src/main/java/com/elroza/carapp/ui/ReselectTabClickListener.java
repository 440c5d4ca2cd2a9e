/*
 * Shows the tab bar again and fires a click on the first tab, so that tab's own listener does the
 * switch.
 */
package com.elroza.carapp.ui;

import android.view.View;

class ReselectTabClickListener implements View.OnClickListener
{

    final MainActivity activity;

    ReselectTabClickListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTabBar();
        activity.tabOne.performClick();

    }

}
