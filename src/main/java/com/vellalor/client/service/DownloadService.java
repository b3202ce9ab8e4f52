/*
 * Downloads an installer file for a page that binds to it. onBind takes the address, title and app
 * name from the intent's extras; the first setOnProgressListener call starts one background thread
 * that streams the response into the app's files directory. Progress and the final result are
 * posted to the main thread for the listener, and on success the saved path is also stored under
 * SP_DOWNLOAD_PATH.
 */
package com.vellalor.client.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 绑定式下载服务：设置进度监听后开始下载 download_url 到应用目录下的 app_name.apk，
 * 进度与结果在主线程回调。
 */
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";

    private String download_url;
    private String title;
    private String app_name;
    private OnProgressListener onProgressListener;
    /**
     * Guards against a second download; later listener calls only change who receives the
     * callbacks.
     */
    private boolean started = false;
    /**
     * A main-looper handler, so listener callbacks run on the UI thread and may touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    public interface OnProgressListener {
        void onProgress(float fraction);

        void onComplete(boolean isload, String filepath);
    }

    @Override
    public IBinder onBind(Intent intent) {
        download_url = intent.getStringExtra("download_url");
        title = intent.getStringExtra("title");
        app_name = intent.getStringExtra("app_name");
        return new DownloadBinder();
    }

    /**
     * 第一次设置监听时开始下载
     */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        if (!started) {
            started = true;
            download();
        }
    }

    private void download() {
        LogUtil.showELog(TAG, title + ">>>" + download_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file is named after the app_name extra, and any earlier file with that name
                // is overwritten.
                File file = new File(getFilesDir(), app_name + ".apk");
                Request request = new Request.Builder().url(download_url).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    // A non-2xx status ends with a failure message such as 下载失败:404, and no file
                    // is written.
                    if (!response.isSuccessful()) {
                        complete(false, "下载失败:" + response.code());
                        return;
                    }
                    // contentLength is -1 when the server sends no length; progress updates are
                    // then skipped and only the result is reported.
                    long total = response.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    int len;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            if (total > 0) {
                                // Example: 8192 of 16384 bytes read gives 0.5; one update is
                                // posted per buffer read.
                                progress((float) done / total);
                            }
                        }
                    }
                    String path = file.getAbsolutePath();
                    // The path is stored before completion is posted, so a listener reading
                    // SP_DOWNLOAD_PATH in onComplete finds it.
                    FutileUtils.saveValue(DownloadService.this, Constants.SP_DOWNLOAD_PATH, path);
                    complete(true, path);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Network or write errors end with 下载失败: followed by the exception's message.
                    complete(false, "下载失败:" + e.getMessage());
                }
            }
        }).start();
    }

    private void progress(final float fraction) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onProgressListener.onProgress(fraction);
            }
        });
    }

    private void complete(final boolean isload, final String filepath) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onProgressListener.onComplete(isload, filepath);
            }
        });
    }
}
