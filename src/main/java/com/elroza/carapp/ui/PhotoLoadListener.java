/*
 * Handles the photo fragment's image load: on success it shows the bitmap, and on failure it logs
 * the URI and reason.
 */
package com.elroza.carapp.ui;

import android.graphics.Bitmap;
import android.view.View;

class PhotoLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener{
	final PhotoFragment fragment;
	
	PhotoLoadListener(final PhotoFragment fragment){
		this.fragment = fragment;
	}
	
	// loading complete: show the bitmap and refresh the zoom attacher
	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		fragment.imageView.setImageBitmap(loadedImage);
		// After the bitmap is set, update() makes the zoom helper recompute its scaling for the
		// new image size.
		fragment.zoomAttacher.update();
	}
	
	// loading failed
	@Override
	public void onLoadingFailed(String imageUri, View view,
			com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		logging.core.AppLogger.d("ArrayListFragment load image failed "+imageUri+" "+failReason);
	}

}
