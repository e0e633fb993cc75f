/*
 * Launches the system file chooser and turns the chosen content into a readable local path.
 * startPick stores the application context and request code, and onActivityResult needs both, so
 * it must be called on the same instance afterwards. A result is resolved in order: file or
 * scheme-less URIs give their path directly, then the media _data column is used if that file is
 * readable, and otherwise the content is copied into cacheDir/picked under its display name. Every
 * failure along the way yields null instead of an exception.
 */
package com.sellarel.fdroid.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 通过系统的文件选择 (ACTION_GET_CONTENT) 选取一个文件，并在 onActivityResult 中换成本地路径
 */
public class FilePicker {
    private Context context;
    /**
     * Starts at -1 and context at null, so onActivityResult on an instance that never ran
     * startPick returns null.
     */
    private int requestCode = -1;

    /**
     * 打开文件选择
     *
     * @param mimeType    文件类型，如 "audio/mpeg"
     * @param requestCode 在 onActivityResult 中对应的请求码
     */
    public void startPick(Activity activity, String mimeType, int requestCode) {
        this.context = activity.getApplicationContext();
        this.requestCode = requestCode;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // A null mime type opens the chooser for every type.
        intent.setType(mimeType == null ? "*/*" : mimeType);
        // CATEGORY_OPENABLE limits the choice to content that openInputStream can read, which
        // copyToCache relies on.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 取得选中文件的本地路径；不是本次选择的结果、取消或失败时返回 null
     */
    public String onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for another request code, a cancelled pick or an empty intent all yield null.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null || context == null) {
            return null;
        }
        Uri uri = data.getData();
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A URI without a scheme is treated as a bare filesystem path.
        if (uri.getScheme() == null) {
            return uri.getPath();
        }
        String path = queryDataColumn(uri);
        // The _data path is used only if this app can read it; otherwise the content is copied.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(uri);
    }

    /**
     * 媒体库中的文件可直接取得 _data 路径
     */
    private String queryDataColumn(Uri uri) {
        Cursor cursor = null;
        try {
            // Providers that lack the _data column may throw or return no row; both cases fall
            // through to null.
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            L.d("FilePicker", "query _data: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 其他来源的文件复制到缓存目录
     */
    private String copyToCache(Uri uri) {
        String name = queryDisplayName(uri);
        if (name == null) {
            // Without a display name the copy is named pick_ followed by the current milliseconds.
            name = "pick_" + System.currentTimeMillis();
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // A second pick with the same display name overwrites the earlier copy.
        File file = new File(dir, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            L.e("FilePicker", "copy: " + e.getMessage());
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private String queryDisplayName(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (name != null) {
                    // Only the last path element is kept, so a display name "a/b.mp3" becomes
                    // "b.mp3" and cannot escape the picked directory.
                    return new File(name).getName();
                }
            }
        } catch (Exception e) {
            L.d("FilePicker", "query name: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Falls back to the last URI segment, again reduced to its final element, when the query
        // yields no name.
        return uri.getLastPathSegment() == null ? null : new File(uri.getLastPathSegment()).getName();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
