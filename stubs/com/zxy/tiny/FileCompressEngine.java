/*
 * Stand-in for com.zxy.tiny 0.x (Tiny image compression, by zhengxiaoyong), written from the app's calls:
 * the compression of a picture file into a new JPEG file.
 */
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 在后台线程里：按长边缩小采样读入图片、按 EXIF 方向转正、用 Bitmap.compress 写成 JPEG 新文件，
 * 然后在主线程回调 (成功与否, 新文件路径)。
 */
public class FileCompressEngine {

    private final String source;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    FileCompressEngine(String source) {
        this.source = source;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        if (options != null) {
            this.options = options;
        }
        return this;
    }

    public void compress(final FileCallback callback) {
        final Tiny.FileCompressOptions opts = options;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String out = null;
                try {
                    out = compressToFile(source, opts);
                } catch (Throwable e) {
                    out = null;
                }
                final String outfile = out;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callback(outfile != null, outfile);
                        }
                    }
                });
            }
        }, "tiny-compress").start();
    }

    private static String compressToFile(String path, Tiny.FileCompressOptions opts) throws IOException {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int maxSize = opts.maxSize > 0 ? opts.maxSize : Integer.MAX_VALUE;
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longSide / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) {
            return null;
        }
        // 采样后仍然超出的，按比例缩放；有 EXIF 方向的转正
        Matrix matrix = new Matrix();
        boolean transform = false;
        int bigger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (bigger > maxSize) {
            float scale = maxSize / (float) bigger;
            matrix.postScale(scale, scale);
            transform = true;
        }
        int degrees = readRotation(path);
        if (degrees != 0) {
            matrix.postRotate(degrees);
            transform = true;
        }
        if (transform) {
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (turned != bitmap) {
                bitmap.recycle();
                bitmap = turned;
            }
        }

        File outFile = newOutFile();
        File parent = outFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            bitmap.recycle();
            return null;
        }
        int quality = Math.max(0, Math.min(100, opts.quality));
        OutputStream os = new FileOutputStream(outFile);
        boolean ok;
        try {
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        if (!ok || !outFile.isFile()) {
            outFile.delete();
            return null;
        }
        return outFile.getAbsolutePath();
    }

    private static int readRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * 临时目录（应用里就是 cache 目录）下的 tiny/ 里的新文件
     */
    private static File newOutFile() {
        File dir = new File(System.getProperty("java.io.tmpdir", "/data/local/tmp"), "tiny");
        return new File(dir, "tiny-" + System.currentTimeMillis() + "-" + System.nanoTime() % 100000 + ".jpg");
    }
}
