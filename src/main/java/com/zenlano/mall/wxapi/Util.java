package com.zenlano.mall.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for the WeChat SDK.
 */
public class Util {

    /**
     * Compresses the bitmap to PNG bytes (e.g. a share thumbnail); recycles it afterwards when
     * asked to.
     */
    public static byte[] bitmapToPngBytes(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
