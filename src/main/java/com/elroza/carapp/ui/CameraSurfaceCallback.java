/*
 * Surface callback for the self-help report camera view. It opens and configures the camera when
 * the surface appears and runs the preview once the surface size is known. surfaceCreated opens
 * the camera into the activity's camera field, chooses picture and preview sizes, JPEG quality,
 * flash and focus modes, and binds the preview display. surfaceChanged then sets the display
 * orientation and starts the preview. The activity's previewing flag is shared: surfaceChanged
 * stops a running preview before reconfiguring it, and surfaceCreated and surfaceDestroyed clear
 * the flag. A failure while opening or configuring ends the photo step through stopTakePhoto.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.WindowManager;

import java.util.List;

import logging.core.AppLogger;

final class CameraSurfaceCallback implements Callback {
	final SelfHelpReportActivity activity;

	CameraSurfaceCallback(SelfHelpReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format,
			int width, int height) {
		AppLogger.info("SelfHelpReportActivity surfaceChanged");
		// A live surface and an opened camera are both needed; surfaceCreated leaves the camera
		// null when opening it failed.
		if (holder.getSurface() == null || activity.camera == null) {
			return; // no preview surface or no camera
		}
		try {
			// A running preview is stopped first so the orientation and parameters can be applied
			// again before it restarts.
			if (activity.previewing) {
				activity.camera.stopPreview();
			}
			Parameters parameters = activity.camera.getParameters();
			Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			// Only rotations 0 and 270 change the preview orientation, to 90 and 180 degrees; the
			// other rotations leave it as it was.
			if (display.getRotation() == Surface.ROTATION_0) {
				activity.camera.setDisplayOrientation(90);
			}
			if (display.getRotation() == Surface.ROTATION_90) {
			}
			if (display.getRotation() == Surface.ROTATION_180) {
			}
			if (display.getRotation() == Surface.ROTATION_270) {
				activity.camera.setDisplayOrientation(180);
			}
			activity.camera.setParameters(parameters);
			activity.camera.startPreview();
			activity.previewing = true;
		} catch (Exception e) {
			AppLogger.error("SelfHelpReportActivity surfaceChanged " + e.getMessage());
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		AppLogger.info("SelfHelpReportActivity surfaceCreated");

		try {
			// Camera.open throws RuntimeException when the camera cannot be opened; that case and
			// a null result both end the photo step just below.
			activity.camera = Camera.open();
		} catch (RuntimeException e) {
			AppLogger.info("SelfHelpReportActivity surfaceCreated open camera failed " + e.getMessage());
			activity.camera = null;
		}

		if (activity.camera == null) {
			activity.stopTakePhoto();
			return;
		}

		try {
			Camera.Parameters p = activity.camera.getParameters();

			// keep the current size only while it is at least as large as the candidate
			List<Camera.Size> supportedPictureSizes = p.getSupportedPictureSizes();
			// Example: sizes 640x480, 1920x1080 and 1280x720 start at 640x480, switch to 1920x1080
			// because it is not covered in both dimensions, then keep it because it covers
			// 1280x720. The outcome depends on list order, and an empty list throws into the catch
			// below.
			Size pictureSize = supportedPictureSizes.get(0);
			for (int i = 1; i < supportedPictureSizes.size(); i++) {
				Size size = supportedPictureSizes.get(i);
				if (pictureSize.width >= size.width && pictureSize.height >= size.height) {
					continue;
				}
				pictureSize = size;
			}
			p.setPictureSize(pictureSize.width, pictureSize.height);
			AppLogger.info("SelfHelpReportActivity Picture size set to " + pictureSize.width + "x" + pictureSize.height);

			List<Camera.Size> supportedPreviewSizes = p.getSupportedPreviewSizes();
			// The preview size follows the same keep-or-replace rule as the picture size above.
			Size previewSize = p.getSupportedPreviewSizes().get(0);
			for (int i = 1; i < supportedPreviewSizes.size(); i++) {
				Size size = supportedPreviewSizes.get(i);
				if (previewSize.width >= size.width && previewSize.height >= size.height) {
					continue;
				}
				previewSize = size;
			}
			p.setPreviewSize(previewSize.width, previewSize.height);
			AppLogger.info("SelfHelpReportActivity Preview size set to " + previewSize.width + "x" + previewSize.height);

			List<Integer> supportedPictureFormats = p.getSupportedPictureFormats();

			if (supportedPictureFormats.contains(ImageFormat.JPEG)){
				p.setPictureFormat(ImageFormat.JPEG);
				// Quality falls as the longer side of the chosen picture grows. For 3264x2448 the
				// longer side, 3264, is above 3200 but not above 4000, so quality is 40. Pictures
				// whose longer side is at most 2000 keep quality 100.
				if (Math.max(pictureSize.width, pictureSize.height) > 4000) {
					p.setJpegQuality(20);
				} else if (Math.max(pictureSize.width, pictureSize.height) > 3200) {
					p.setJpegQuality(40);
				} else if (Math.max(pictureSize.width, pictureSize.height) > 2600) {
					p.setJpegQuality(60);
				} else if (Math.max(pictureSize.width, pictureSize.height) > 2000) {
					p.setJpegQuality(80);
				} else {
					p.setJpegQuality(100);
				}
				AppLogger.info("SelfHelpReportActivity JpegQuality=" + p.getJpegQuality());
			}else{
				AppLogger.info("SelfHelpReportActivity supportPictureFormats="+supportedPictureFormats);
			}

			List<String> supportedFlashModes = p.getSupportedFlashModes();

			// Auto flash is preferred and forced flash is the fallback; with neither, the flash
			// mode stays unchanged. A null list means the camera offers no flash modes.
			if(supportedFlashModes != null && supportedFlashModes.size() > 0){
				if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
					p.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
				} else if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
					p.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
				}
			}
			List<String> supportedFocusModes = p.getSupportedFocusModes();
			// Auto focus is set only when the camera offers it; otherwise the current focus mode
			// stays and the supported modes are logged.
			if (supportedFocusModes != null && supportedFocusModes.size() > 0) {
				if (supportedFocusModes.contains(Parameters.FOCUS_MODE_AUTO)) {
					p.setFocusMode(Parameters.FOCUS_MODE_AUTO);
				}else{
					AppLogger.info("SelfHelpReportActivity supportFocusModes=" + supportedFocusModes);
				}
			}
			// Parameters are applied and the holder is bound here, but the preview starts only in
			// surfaceChanged, so previewing is left false.
			activity.camera.setParameters(p);
			activity.camera.setPreviewDisplay(holder);
			activity.previewing = false;
		} catch (Exception e) {
			AppLogger.error("SelfHelpReportActivity surfaceCreated " + e.getMessage());
			e.printStackTrace();
			// Any configuration error, including an empty size list, ends the photo step just as a
			// failed open does.
			activity.stopTakePhoto();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		AppLogger.info("SelfHelpReportActivity surfaceDestroyed");
		// Only the flag is cleared here; no camera call is made and the camera object stays in the
		// activity's field.
		activity.previewing = false;
	}
}
