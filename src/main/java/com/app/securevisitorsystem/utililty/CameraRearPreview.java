package com.app.securevisitorsystem.utililty;

import android.content.Context;
import android.hardware.Camera;

/**
 * Preview surface of the camera that photographs the ID proof; it shows its picture the same way
 * as CameraPreview.
 */
public class CameraRearPreview extends CameraPreview {

    public CameraRearPreview(Context context, Camera camera) {
        super(context, camera);
    }
}
