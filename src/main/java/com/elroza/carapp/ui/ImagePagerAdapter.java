/*
 * Pager adapter over a fixed list of prebuilt views: each page object is the view itself, added to
 * the container when instantiated and removed when destroyed.
 */
package com.elroza.carapp.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class ImagePagerAdapter extends PagerAdapter {

    final MenuFragment menuFragment;

    private List<View> imageViews;

    public ImagePagerAdapter(MenuFragment menuFragment, List imageViews) {
        this.menuFragment = menuFragment;
        this.imageViews = imageViews;
    }

    // 是否是View和Object的关系
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    // 释放
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position rather than the passed object; both are the same view because
        // instantiateItem returns the list entry.
        container.removeView(imageViews.get(position));
    }

    // 初始化
    @Override
    public Object instantiateItem(ViewGroup container, int pos) {
        View imageView = imageViews.get(pos);
        // A fresh listener per instantiation carries the page index, which that listener only uses
        // in its debug log.
        imageView.setOnClickListener(new ImagePageClickListener(this, pos));

        container.addView(imageView, 0);
        return imageView;
    }
}
