/*
 * Shows one zoomable image file as a pager page. newInstance stores the page index and file path
 * as arguments, and onCreate reads them back. onCreateView finds the ImageView. onActivityCreated
 * then attaches a zoom helper to it and starts an async load of the file at twice the screen size.
 * The load listener sets the bitmap and updates the zoom helper. onDestroyView releases that
 * helper.
 */
package com.elroza.carapp.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.carapp.R;

//通过PhotoViewPager展示可放大拖动的图片文件

/**
 * An adapter sub fragment
 *
 */
public class PhotoFragment extends Fragment{
    private int position;
    ImageView imageView;
    private String path;
    //这里已经设置成屏幕的2倍了，如果不够清晰，需要修改这里的大小
    private com.nostra13.universalimageloader.core.assist.ImageSize imageSize;
    uk.co.senab.photoview.PhotoViewAttacher zoomAttacher;
	
    /**
     * The index and path go into the arguments bundle, so the fragment can read them back after it
     * is recreated.
     */
    public static PhotoFragment newInstance(int pageIndex, String filePath) {
    	PhotoFragment f = new PhotoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, pageIndex);
        args.putString("path", filePath);
        f.setArguments(args);

        return f;
    }
	
	/**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "num";
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	DisplayMetrics dm = new DisplayMetrics();
    	getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    	//这里获取的时候按照两倍取，可以不至于模糊
    	imageSize=new com.nostra13.universalimageloader.core.assist.ImageSize(dm.widthPixels*2,dm.heightPixels*2);
    	// imageView is already set here, because onCreateView runs before onActivityCreated.
    	zoomAttacher=new uk.co.senab.photoview.PhotoViewAttacher(imageView);
    	zoomAttacher.setZoomable(true);
    	ImageLoader.getInstance().loadImage("file://"+path, imageSize, new PhotoLoadListener(this));
    }
    
    /**
     * When creating, retrieve this instance's number from its arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the position defaults to 0.
        position = getArguments() != null ? getArguments().getInt(ARG_SECTION_NUMBER) : 0;
        path = getArguments()!= null ? getArguments().getString("path") : "";
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.photo_view_pager, container, false);
        imageView = (ImageView)rootView.findViewById(R.id.photoView);
        return rootView;
    }
    
    /**
     * 结束显示的时候需要detach一下
     */
    @Override
    public void onDestroyView() {
    	// The zoom helper is released before the view is torn down; it was created in
    	// onActivityCreated.
    	zoomAttacher.cleanup();
    	super.onDestroyView();
    }
}
