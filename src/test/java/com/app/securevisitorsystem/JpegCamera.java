package com.app.securevisitorsystem;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The device's camera for the tests: a shot hands the app a real JPEG, as a phone's camera does
 * (Robolectric's own camera hands over no bytes), and while another app holds it, open fails as
 * on a phone.
 */
@Implements(Camera.class)
public class JpegCamera extends ShadowCamera {
    static boolean heldByAnotherApp;

    @Implementation
    protected static Camera open(int cameraId) {
        if (heldByAnotherApp) {
            throw new RuntimeException("Fail to connect to camera service");
        }
        return ShadowCamera.open(cameraId);
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, x < 32 ? 0x3366CC : 0xEEDDAA);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // delivered later on the main thread, as a phone's camera does
        new Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(out.toByteArray(), null));
    }
}
