/*
 * Switches MainActivity to its fourth tab. It clears the other three tab selections and sets the
 * title to the personal center string. It turns the action button into a visible back button wired
 * to menuClickListener, then replaces the container with a fresh PersonalCenterFragment.
 */
package com.elroza.carapp.ui;

import android.view.View;

import com.elroza.carapp.R;

class PersonalCenterTabClickListener implements View.OnClickListener
{

    final MainActivity activity;

    PersonalCenterTabClickListener(final MainActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap on the tab that is already selected returns at once, so the personal center
        // fragment is not rebuilt or re-added.
        if (activity.tabFour.isSelected()) {
            return;
        }
        activity.tabOne.setSelected(false);
        activity.tabTwo.setSelected(false);
        activity.tabThree.setSelected(false);
        activity.tabFour.setSelected(true);
        activity.titleText.setText(activity.getString(R.string.personalCenter));
        activity.actionButton.setText(activity.getString(R.string.back));
        activity.actionButton.setVisibility(View.VISIBLE);
        activity.actionButton.setOnClickListener(activity.menuClickListener);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new PersonalCenterFragment()).commit();

    }

}
