/*
 * Re-encodes an image file as a quality-50 JPEG inside the given directory and returns the new
 * file. It returns null if an argument is null, the source is missing, the directory can't be
 * created, decoding fails or opening the output throws.
 */
package com.symetec.silkroad.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;

public class PictureCompressUtil {

    public static File compress(File file, File imgDir) {
        if (file == null || imgDir == null) return null;
        if (!file.exists()) {
            return null;
        }

        if (!imgDir.exists() && !imgDir.mkdirs()) {
            return null;
        }
        // Decodes the whole image at full size; a null bitmap means the file could not be decoded
        // as an image.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        // The name joins the current epoch milliseconds cast to int with a random digit from 0 to
        // 9, then ".jpg".
        String toPath = String.format(Locale.CHINA, "%d%d.jpg", (int) new Date().getTime(), (int) (Math.random() * 10));
        File f = new File(imgDir, toPath);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(f));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Recycling in finally frees the bitmap's pixels on both the success and the failure
            // path; the bitmap must not be used afterwards.
            bitmap.recycle();
        }
        return f;
    }
}
