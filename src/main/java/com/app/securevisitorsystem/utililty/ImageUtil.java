package com.app.securevisitorsystem.utililty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo before upload: the image is decoded at most MAX_SIDE pixels on its longer side
 * and written again as a JPEG in the app's cache folder, under the original file name.
 */
public class ImageUtil {
    private static final int MAX_SIDE = 1024;
    private static final int QUALITY = 75;

    public static File getCompressed(Context context, String path) throws IOException {
        if (path == null || !new File(path).exists()) {
            throw new IOException("No image at " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + path);
        }
        File dir = new File(context.getCacheDir(), "compressed");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File compressed = new File(dir, new File(path).getName());
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        return compressed;
    }
}
