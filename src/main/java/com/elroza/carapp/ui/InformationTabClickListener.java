/*
 * Switches the main screen to its second tab: selects that tab alone, retitles the header, shows a
 * back button and replaces the container's fragment with a new information list.
 */
package com.elroza.carapp.ui;

import android.view.View;

import com.elroza.carapp.R;

class InformationTabClickListener implements View.OnClickListener
{

    final MainActivity activity;

    InformationTabClickListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Repeat clicks on the already selected tab return early, so the list fragment is not
        // replaced again.
        if (activity.tabTwo.isSelected()) {
            return;
        }
        activity.tabOne.setSelected(false);
        activity.tabTwo.setSelected(true);
        activity.tabThree.setSelected(false);
        activity.tabFour.setSelected(false);
        activity.titleText.setText(activity.getString(R.string.latestInformation));
        activity.actionButton.setText(activity.getString(R.string.back));
        activity.actionButton.setVisibility(View.VISIBLE);
        activity.actionButton.setOnClickListener(activity.menuClickListener);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container,
                new LatestInformationListFragment()).commit();
    }

}
