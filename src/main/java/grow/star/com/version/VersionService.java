/*
 * Runs an app update in two started-service passes, chosen by the intent's DOWNLOAD_KEY flag.
 * Without the flag, the VersionParams extra names the activity to open, and the service stops at
 * once. With it, the apk is fetched on a worker thread into a fixed file, progress and the outcome
 * are posted to the main thread, and the installer opens on success. The dialog shares state only
 * through the static listeners set by setDownloadListener, which each posted task reads when it
 * runs, not when it was posted.
 */
package grow.star.com.version;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import grow.star.com.version.callback.DownloadSuccessListener;
import grow.star.com.version.callback.DownloadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新服务：
 * 1. 带 VERSION_PARAMS_KEY 启动时，打开参数里的更新对话框 Activity；
 * 2. 对话框点更新后带 DOWNLOAD_KEY 再次启动，用 OkHttp 下载 apk，进度通过回调通知对话框，
 *    下载完成后打开安装界面。
 * 版本是否需要更新由调用方先判断好，这里不再请求 requestUrl。
 */

public class VersionService extends Service {
    public static final String VERSION_PARAMS_KEY = "VERSION_PARAMS_KEY";
    /**
     * 为 true 时开始下载
     */
    public static final String DOWNLOAD_KEY = "VERSION_DOWNLOAD_KEY";
    /**
     * 下载进度为 -1 时表示下载失败
     */
    public static final float DOWNLOAD_FAILED = -1;

    /**
     * Static so the dialog can register without binding. A null set when the dialog closes makes
     * later progress and results go nowhere, while the download itself goes on.
     */
    private static DownloadingListener downloadingListener;
    private static DownloadSuccessListener downloadSuccessListener;

    /**
     * Bound to the main looper, so listener calls, installApk and stopSelf from the worker thread
     * all run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 设置下载回调，对话框关闭时传 null
     */
    public static void setDownloadListener(DownloadingListener downloading, DownloadSuccessListener success) {
        downloadingListener = downloading;
        downloadSuccessListener = success;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        VersionParams versionParams = (VersionParams) intent.getSerializableExtra(VERSION_PARAMS_KEY);
        if (intent.getBooleanExtra(DOWNLOAD_KEY, false)) {
            // Download mode does not stop here: stopSelf(startId) runs from the main-thread
            // callback once the worker finishes, so the service stays started meanwhile.
            download(versionParams, startId);
        } else {
            showVersionDialog(versionParams);
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /**
     * 打开更新对话框
     */
    private void showVersionDialog(VersionParams versionParams) {
        // Starting an activity from a Service context needs FLAG_ACTIVITY_NEW_TASK, as there is no
        // calling task to join.
        Intent intent = new Intent(this, versionParams.getCustomDownloadActivityClass());
        intent.putExtra(VERSION_PARAMS_KEY, versionParams);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * apk 保存的文件
     */
    private File getApkFile(VersionParams versionParams) {
        File dir;
        if (TextUtils.isEmpty(versionParams.getDownloadAPKPath())) {
            dir = getCacheDir();
        } else {
            dir = new File(versionParams.getDownloadAPKPath());
        }
        dir.mkdirs();
        // The name is fixed per package, so each download overwrites the previous apk; for package
        // a.b the file is a.b.apk.
        return new File(dir, getPackageName() + ".apk");
    }

    /**
     * 子线程下载 apk
     */
    private void download(final VersionParams versionParams, final int startId) {
        final File file = getApkFile(versionParams);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    Request request = new Request.Builder().url(versionParams.getDownLoadUrl()).build();
                    // execute() blocks, which is why this runs on its own thread; a new client is
                    // built for each download.
                    Response response = new OkHttpClient().newCall(request).execute();
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        // contentLength() is -1 when the length is unknown; then no progress is
                        // posted, but the bytes are still saved.
                        long total = body.contentLength();
                        long sum = 0;
                        int lastProgress = -1;
                        InputStream is = body.byteStream();
                        OutputStream os = new FileOutputStream(file);
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Multiplying in long keeps large files from overflowing;
                                // 2,500,000 of 10,000,000 bytes gives 25. lastProgress starts at
                                // -1, so the first chunk always posts, and at most 101 values (0
                                // to 100) are sent.
                                int progress = (int) (sum * 100 / total);
                                //进度变化时才通知
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    postProgress(progress);
                                }
                            }
                        }
                        os.flush();
                        os.close();
                        is.close();
                        // Set only after the whole body is written; a non-2xx reply or a missing
                        // body leaves it false, and the failure path is taken.
                        success = true;
                    }
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final boolean result = success;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result) {
                            if (downloadSuccessListener != null) {
                                downloadSuccessListener.onDownloadSuccess(file);
                            }
                            installApk(file);
                        } else if (downloadingListener != null) {
                            downloadingListener.onDownloading(DOWNLOAD_FAILED);
                        }
                        stopSelf(startId);
                    }
                });
            }
        }).start();
    }

    /**
     * Progress is widened to float so it shares onDownloading with DOWNLOAD_FAILED, which is -1.
     */
    private void postProgress(final float progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (downloadingListener != null) {
                    downloadingListener.onDownloading(progress);
                }
            }
        });
    }

    /**
     * 打开安装界面
     */
    private void installApk(File file) {
        // The file is exposed as a content URI under the authority package name plus
        // .versionProvider, and the read grant below lets the installer open it.
        Uri uri = VersionFileProvider.getUriForFile(this, getPackageName() + ".versionProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
