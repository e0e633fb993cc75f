/*
 * Downloads an APK over HTTP on a worker thread, reports progress to a listener and an optional
 * notification, then opens the installer. upgrade validates its input, sets the downloading flag,
 * snapshots the listener and VersionInfo, posts onStart and starts a thread that runs download.
 * download streams into a .tmp file and renames it to the final name, calling reportProgress at
 * most every 200 ms. The thread then calls onDownloaded or onFailed, which update the notification
 * and post the final callback. Call showNotification and setOnDownloadListener before upgrade,
 * because upgrade captures their values when it starts.
 */
package com.sellarel.fdroid.upgrade;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.sellarel.fdroid.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本升级：下载安装包（带进度回调和通知栏进度），完成后打开安装
 * 安装包保存在 cacheDir/upgrade/ 下，7.0 以上通过 setProvider 指定的 FileProvider 共享给安装程序
 * （FileProvider 的路径配置需包含 &lt;cache-path name="upgrade" path="upgrade/"/&gt;）
 */
public class VersionUpgradeManager {
    private static final String TAG = "VersionUpgrade";
    private static final String CHANNEL_ID = "fdroid_upgrade";
    /**
     * One shared id, so the progress, completion and failure notifications replace each other in
     * place.
     */
    private static final int NOTIFICATION_ID = 0x7e01;
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile VersionUpgradeManager sInstance;

    /**
     * Main-thread handler; every listener callback is posted through it, so listeners run on the
     * UI thread while the download itself runs on a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 15 s connect and 30 s read timeouts; a read that stalls longer than 30 s raises an
     * IOException and the download counts as failed.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Read only when the download finishes, inside installIntent, so it must be set before
     * completion and not necessarily before upgrade.
     */
    private String provider;
    private VersionInfo notificationInfo;
    private OnUpgradeListener listener;
    /**
     * Set by upgrade and cleared by the worker thread once download returns; volatile so the
     * worker's reset is visible to later callers on other threads.
     */
    private volatile boolean downloading;

    private VersionUpgradeManager() {
    }

    public static VersionUpgradeManager getInstance() {
        if (sInstance == null) {
            synchronized (VersionUpgradeManager.class) {
                if (sInstance == null) {
                    sInstance = new VersionUpgradeManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * FileProvider 的 authority，用于 7.0 以上安装
     */
    public void setProvider(String authority) {
        this.provider = authority;
    }

    /**
     * 下载时在通知栏显示进度，info 为通知内容；不调用则不显示通知
     */
    public void showNotification(VersionInfo info) {
        this.notificationInfo = info;
    }

    public void setOnDownloadListener(OnUpgradeListener listener) {
        this.listener = listener;
    }

    /**
     * 开始下载安装包，已在下载时忽略
     *
     * @param name 安装包文件名（不含 .apk）
     * @param url  安装包地址
     * @throws IllegalArgumentException 地址或文件名无效
     */
    public void upgrade(Context context, String name, String url) {
        // Both checks throw before any state changes, so a rejected call leaves downloading false
        // and calls no listener.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("安装包名称为空");
        }
        final HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("安装包地址无效: " + url);
        }
        // A second call during a download returns silently without touching its listener or
        // notification.
        if (downloading) {
            return;
        }
        downloading = true;
        // Only the application context is kept, since the worker thread and notifications use it
        // after the calling screen may be gone.
        final Context app = context.getApplicationContext();
        final File dir = new File(app.getCacheDir(), "upgrade");
        // For name "app-1.2" the target is cacheDir/upgrade/app-1.2.apk.
        final File apk = new File(dir, name + ".apk");
        // Snapshots of the current listener and notification info; later setter calls do not
        // affect this download.
        final OnUpgradeListener l = listener;
        final VersionInfo info = notificationInfo;
        // Posted before the worker starts, and the handler runs posts in order, so onStart always
        // precedes every onProgress of this download.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onStart();
                }
            }
        });
        // Total 0 shows the indeterminate "preparing" notification until the first progress
        // report.
        notifyProgress(app, info, 0, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the blocking download on this worker thread and returns whether the final
                // .apk file exists.
                boolean ok = download(app, info, l, httpUrl, dir, apk);
                downloading = false;
                if (ok) {
                    onDownloaded(app, info, l, apk);
                } else {
                    onFailed(app, info, l);
                }
            }
        }, "fdroid-upgrade").start();
    }

    private boolean download(Context app, VersionInfo info, final OnUpgradeListener l, HttpUrl url, File dir, File apk) {
        // A missing directory that cannot be created fails the download before any network call.
        if (!dir.exists() && !dir.mkdirs()) {
            L.e(TAG, "无法创建目录 " + dir);
            return false;
        }
        // Data is written to a sibling .tmp file, so a partial download never sits under the final
        // .apk name.
        File tmp = new File(dir, apk.getName() + ".tmp");
        Response response = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // execute blocks this worker thread until the response headers arrive or a timeout
            // throws.
            response = client.newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            // Any non-2xx status or a missing body ends as a failure; the finally block still
            // closes the response.
            if (!response.isSuccessful() || body == null) {
                L.e(TAG, "下载失败 http " + response.code());
                return false;
            }
            // OkHttp reports -1 when the length is unknown; reportProgress then substitutes the
            // byte count downloaded so far.
            final long contentLength = body.contentLength();
            in = body.byteStream();
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            long downloaded = 0;
            long lastReport = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                downloaded += len;
                long now = System.currentTimeMillis();
                // lastReport starts at 0, so the first chunk always reports; after that, reports
                // come at most once per 200 ms.
                if (now - lastReport >= 200) {
                    lastReport = now;
                    reportProgress(app, info, l, contentLength, downloaded);
                }
            }
            out.flush();
            // A final report after the loop so the last progress reaches the full size even when
            // the last chunks fell inside a 200 ms window.
            reportProgress(app, info, l, contentLength, downloaded);
            // Closed before the rename and nulled so the finally block does not close it again.
            closeQuietly(out);
            out = null;
            // Removes an older file of the same name before renaming; if it cannot be deleted the
            // download counts as failed.
            if (apk.exists() && !apk.delete()) {
                return false;
            }
            // After a successful rename the .tmp file is gone, so the cleanup in finally only
            // removes leftovers of failed or partial runs.
            return tmp.renameTo(apk);
        } catch (IOException e) {
            L.e(TAG, "下载失败 " + e);
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (response != null) {
                response.close();
            }
            if (tmp.exists()) {
                //noinspection ResultOfMethodCallIgnored
                tmp.delete();
            }
        }
    }

    private void reportProgress(Context app, VersionInfo info, final OnUpgradeListener l, long contentLength, final long downloaded) {
        // With an unknown length the total equals the bytes so far: contentLength -1 and 4096
        // bytes downloaded give total 4096, shown as 100%.
        final long total = contentLength > 0 ? contentLength : downloaded;
        // The notification is updated directly from the worker thread, while the listener call is
        // posted to the main thread.
        notifyProgress(app, info, total, downloaded);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onProgress(total, downloaded);
                }
            }
        });
    }

    private void onDownloaded(final Context app, VersionInfo info, final OnUpgradeListener l, final File apk) {
        final Intent install = installIntent(app, apk);
        // The completion notification needs both notification info and a usable install intent;
        // without either, only the listener and installer steps run.
        if (info != null && install != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            // FLAG_IMMUTABLE exists from API 23.
            if (Build.VERSION.SDK_INT >= 23) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            PendingIntent pi = PendingIntent.getActivity(app, 0, install, flags);
            notify(app, builder(app, info)
                    .setContentText("下载完成，点击安装")
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentIntent(pi)
                    .setAutoCancel(true)
                    .build());
        }
        // onComplete is reported first; a failure to start the installer is only logged and does
        // not turn into onFail.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onComplete();
                }
                if (install != null) {
                    try {
                        app.startActivity(install);
                    } catch (RuntimeException e) {
                        L.e(TAG, "无法打开安装 " + e);
                    }
                }
            }
        });
    }

    /**
     * Shows a dismissible failure notification when info was given, then posts onFail.
     */
    private void onFailed(Context app, VersionInfo info, final OnUpgradeListener l) {
        if (info != null) {
            notify(app, builder(app, info)
                    .setContentText("下载失败")
                    .setSmallIcon(android.R.drawable.stat_notify_error)
                    .setAutoCancel(true)
                    .build());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onFail();
                }
            }
        });
    }

    /**
     * 打开安装的 Intent；7.0 以上需要 FileProvider
     */
    private Intent installIntent(Context app, File apk) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            if (TextUtils.isEmpty(provider)) {
                L.e(TAG, "未设置 FileProvider");
                return null;
            }
            try {
                uri = FileProvider.getUriForFile(app, provider, apk);
            } catch (IllegalArgumentException e) {
                L.e(TAG, "FileProvider 未配置该路径 " + e);
                return null;
            }
        } else {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_TYPE);
        // NEW_TASK is needed because the activity is started from the application context;
        // READ_URI_PERMISSION lets the installer read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private void notifyProgress(Context app, VersionInfo info, long total, long downloaded) {
        if (info == null) {
            return;
        }
        // Long arithmetic before the cast: 512000 of 2048000 bytes gives 512000 * 100 / 2048000 =
        // 25.
        int percent = total > 0 ? (int) (downloaded * 100 / total) : 0;
        notify(app, builder(app, info)
                .setContentText(total > 0 ? "已下载" + percent + "%" : "准备下载...")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setProgress(100, percent, total <= 0)
                .setOngoing(true)
                .build());
    }

    @SuppressWarnings("deprecation")
    private Notification.Builder builder(Context app, VersionInfo info) {
        Notification.Builder builder;
        // From API 26 a notification channel is required; it is created on first use with low
        // importance and reused afterwards.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本升级", NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(app, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(app);
        }
        String title = info.getTitle();
        // Title "Update" with name "1.2" gives the heading "Update 1.2".
        if (!TextUtils.isEmpty(info.getName())) {
            title = title + " " + info.getName();
        }
        return builder.setContentTitle(title)
                .setStyle(new Notification.BigTextStyle().bigText(info.getDescription()))
                .setOnlyAlertOnce(true);
    }

    private void notify(Context app, Notification notification) {
        // Notification errors are logged and swallowed so they never interrupt the download or its
        // callbacks.
        try {
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.notify(NOTIFICATION_ID, notification);
            }
        } catch (RuntimeException e) {
            L.e(TAG, "通知失败 " + e);
        }
    }

    /**
     * Close errors are ignored, since the result has already been decided when this runs.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
