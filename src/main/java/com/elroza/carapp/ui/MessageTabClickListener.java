/*
 * Switches MainActivity to its third tab. It clears the other three tab selections and sets the
 * title to the notification message string. It turns the action button into a visible back button
 * wired to menuClickListener, then replaces the container with a fresh
 * NotificationMessageListFragment.
 */
package com.elroza.carapp.ui;

import android.view.View;

import com.elroza.carapp.R;

class MessageTabClickListener implements View.OnClickListener
{

    final MainActivity activity;

    MessageTabClickListener(final MainActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap on the tab that is already selected returns at once, so the list fragment is not
        // rebuilt or re-added.
        if (activity.tabThree.isSelected()) {
            return;
        }
        activity.tabOne.setSelected(false);
        activity.tabTwo.setSelected(false);
        activity.tabThree.setSelected(true);
        activity.tabFour.setSelected(false);
        activity.titleText.setText(activity.getString(R.string.notificationMessage));
        activity.actionButton.setText(activity.getString(R.string.back));
        activity.actionButton.setVisibility(View.VISIBLE);
        activity.actionButton.setOnClickListener(activity.menuClickListener);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new NotificationMessageListFragment()).commit();

    }

}
