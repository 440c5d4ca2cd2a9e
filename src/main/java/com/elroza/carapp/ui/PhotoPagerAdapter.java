package com.elroza.carapp.ui;

import android.support.v4.app.Fragment;

import java.util.List;

public class PhotoPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private List<String> paths;
    public PhotoPagerAdapter(android.support.v4.app.FragmentManager fm, List<String> array) {
        super(fm);
        // The list is kept by reference, not copied, so the page count follows later changes to
        // it.
        this.paths=array;
    }
 
    // item position: POSITION_NONE so pages are always recreated
    @Override
    public int getItemPosition(Object object) {
    	return POSITION_NONE;
    }
 
    // page fragment for the given position
    @Override
    public Fragment getItem(int position) {
        // position must be below paths.size().
        return PhotoFragment.newInstance(position, paths.get(position));
    }
 
    // page count
    @Override
    public int getCount() {
        return paths.size();
    }

}
