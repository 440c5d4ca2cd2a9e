/*
 * Click handler for the menu's report button that starts SelfHelpReportActivity, using the menu
 * fragment's host activity as both the context and the launcher.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.view.View;

class ReportClickListener implements View.OnClickListener {

    final MenuFragment menuFragment;

    ReportClickListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        menuFragment.getActivity().startActivity(new Intent(
                menuFragment.getActivity(), SelfHelpReportActivity.class));
    }
}
