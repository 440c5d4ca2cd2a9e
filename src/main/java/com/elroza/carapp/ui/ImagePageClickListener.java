/*
 * Opens the detail screen for the information item behind a tapped head page, reading the item's
 * id from the view's tag.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.view.View;

import logging.core.AppLogger;

class ImagePageClickListener implements View.OnClickListener {

    final ImagePagerAdapter adapter;

    final int position;

    ImagePageClickListener(ImagePagerAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Long id set in MenuFragment.initHeadView; the default placeholder image
        // carries -1, so tapping it opens nothing.
        long informationId = (Long) v.getTag();
        AppLogger.debug("ImagePagerAdapter onClick "
                + position + " information id=" + informationId);//***DEBUG_LOG***

        if (informationId >= 0) {
            Intent informationDetail = new Intent(adapter.menuFragment.getActivity(),
                    LatestInformationDetailActivity.class);
            informationDetail.putExtra("information", informationId);
            adapter.menuFragment.getActivity().startActivity(informationDetail);
        }
    }
}
