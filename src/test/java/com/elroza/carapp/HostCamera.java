/*
 * Answers camera calls asynchronously, as a device would. autoFocus records the request through
 * the base shadow, then posts a success callback. takePicture posts the shutter and JPEG
 * callbacks. Both go through one Handler on the main looper, so nothing arrives until a test lets
 * that looper run. The JPEG bytes come from picture(), which draws and encodes a fixed grey image
 * on every call.
 */
package com.elroza.carapp;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * The camera's part under Robolectric (robolectric.properties): a focus request is answered as
 * focused and a picture arrives as a small JPEG, each on the main looper as the hardware answers.
 */
@Implements(Camera.class)
public class HostCamera extends ShadowCamera {

    @RealObject
    private Camera camera;
    private final Handler main = new Handler(Looper.getMainLooper());

    @Implementation
    @Override
    protected void autoFocus(Camera.AutoFocusCallback callback) {
        // The base shadow must record the request first, or hasRequestedAutoFocus would be false
        // when the posted task runs. If the request is no longer pending at that point, no
        // callback is sent.
        super.autoFocus(callback);
        main.post(() -> {
            if (hasRequestedAutoFocus()) {
                invokeAutoFocusCallback(true, camera);
            }
        });
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        // The raw callback is never invoked. Only shutter and then jpeg run, in that order, and
        // each is skipped when null.
        main.post(() -> {
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(picture(), camera);
            }
        });
    }

    /** A 64x48 grey JPEG. */
    public static byte[] picture() {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, 0x808080);
            }
        }
        // Encoding into memory cannot normally fail, but ImageIO declares IOException, so it is
        // rethrown unchecked to keep the method signature plain.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
