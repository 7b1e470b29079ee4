package com.pridarel.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtil {
    /** The quality that the media store stores a shared image at, so the stored copy keeps the size. */
    private static final int JPEG_QUALITY = 90;

    /**
     * Encodes the bitmap as a JPEG of at most maxBytes, halving its sides until it fits.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int maxBytes, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap scaled = bmp;
        scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        while (out.size() > maxBytes && (scaled.getWidth() > 1 || scaled.getHeight() > 1)) {
            Bitmap smaller = Bitmap.createScaledBitmap(scaled, Math.max(1, scaled.getWidth() / 2),
                    Math.max(1, scaled.getHeight() / 2), true);
            if (scaled != bmp) {
                scaled.recycle();
            }
            scaled = smaller;
            out.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        }
        if (scaled != bmp) {
            scaled.recycle();
        }
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
