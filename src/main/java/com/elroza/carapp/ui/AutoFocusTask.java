/*
 * Runnable that starts one autofocus pass on the given camera and reports the result to the
 * autofocus callback held by the owner's activity.
 */
package com.elroza.carapp.ui;

import android.hardware.Camera;

final class AutoFocusTask implements Runnable {
	final AutoFocusCallbackImpl owner;
	final Camera camera;

	AutoFocusTask(AutoFocusCallbackImpl owner, Camera camera) {
		this.owner = owner;
		this.camera = camera;
	}

	@Override
	public void run() {
		camera.autoFocus(owner.activity.autoFocusCallback);
	}
}
