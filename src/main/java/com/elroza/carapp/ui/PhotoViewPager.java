/*
 * Wraps a ViewPager with a photo adapter built from a list of file paths and lets callers jump to
 * a page.
 */
package com.elroza.carapp.ui;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewPager {

	private List<String> pages;
	private ViewPager viewPager;
	
	public PhotoViewPager(final android.support.v4.app.FragmentManager fragmentManager, final ViewPager viewPager, final List<String> pages){
		// A null list becomes an empty one, so showPage then rejects every index.
		this.pages=(pages==null)?new ArrayList<String>():pages;
		this.viewPager=viewPager;
		this.viewPager.setAdapter(new PhotoPagerAdapter(fragmentManager,this.pages));
	}
	
	/**
	 * 将对应的图片显示出来
	 */
	public void showPage(final int index){
		// Only indexes from 0 to size minus 1 move the pager; any other index is logged and
		// ignored.
		if(index>=0&&index<pages.size()){
        	viewPager.setCurrentItem(index);
        }else{
        	logging.core.AppLogger.d("PhotoViewPager showPhoto "+index+" IndexOutOfBoundsException");
        }
	}
	
}
