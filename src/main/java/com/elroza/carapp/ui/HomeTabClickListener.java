/*
 * Switches the main screen to its first tab when the tab is clicked. The handler marks that tab
 * selected and the other three unselected, then restores the app-name title. It hides and unbinds
 * the action button and replaces the container with a new MenuFragment.
 */
package com.elroza.carapp.ui;

import android.view.View;

import com.elroza.carapp.R;

class HomeTabClickListener implements View.OnClickListener
{

    final MainActivity activity;

    HomeTabClickListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab that is already selected does nothing, so its fragment is not rebuilt.
        if (activity.tabOne.isSelected()) {
            return;
        }
        activity.showTabBar();
        activity.tabOne.setSelected(true);
        activity.tabTwo.setSelected(false);
        activity.tabThree.setSelected(false);
        activity.tabFour.setSelected(false);
        activity.titleText.setText(activity.getString(R.string.appName));
        activity.actionButton.setVisibility(View.GONE);
        activity.actionButton.setOnClickListener(null);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new MenuFragment()).commit();

    }

}
