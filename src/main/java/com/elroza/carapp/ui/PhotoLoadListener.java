package com.elroza.carapp.ui;

import android.graphics.Bitmap;
import android.view.View;

class PhotoLoadListener extends com.c.a.b.f.c_2{
	final PhotoFragment fragment;
	
	PhotoLoadListener(final PhotoFragment fragment){
		this.fragment = fragment;
	}
	
	// loading complete: show the bitmap and refresh the zoom attacher
	@Override
	public void a(String imageUri, View view,
			Bitmap loadedImage) {
		// The bitmap is set before the zoomAttacher call, so that call sees the new image.
		fragment.imageView.setImageBitmap(loadedImage);
		fragment.zoomAttacher.j();
	}
	
	// loading failed
	@Override
	public void a(String imageUri, View view,
			com.c.a.b.a.b_2 failReason) {
		// A failure is only logged; the view keeps whatever it showed before.
		b.a.AppLogger.d("ArrayListFragment load image failed "+imageUri+" "+failReason);
	}

}
