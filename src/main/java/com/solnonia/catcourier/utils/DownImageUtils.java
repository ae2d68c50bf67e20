/*
 * Downloads one file over HTTP on a background thread into a given directory and reports the
 * outcome through a listener. down stores the URL, directory and listener, then starts the worker
 * thread. The worker posts a success or error message to a Handler, which calls the listener. The
 * Handler is created along with the object, so listener callbacks run on the thread that
 * constructed it, and that thread needs a Looper.
 */
package com.solnonia.catcourier.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownImageUtils {

    private String mUrl;
    private String mPath;

    private DownListener mDownListener;

    /**
     * Any message other than DOWNLOAD_ERROR is treated as success.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DOWNLOAD_ERROR) {
                mDownListener.downFilure();
                return;
            }

            mDownListener.downSuccess();
        }
    };

    private static final int DOWNLOAD_SUCCESS = 10000;
    private static final int DOWNLOAD_ERROR = 10001;

    private Thread mDownThread = new Thread() {
        @Override
        public void run() {
            try {
                // Unmounted external storage, a non-200 response and any thrown exception all end
                // as DOWNLOAD_ERROR.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    URL url = new URL(mUrl);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    int resCode = conn.getResponseCode();
                    if (resCode == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = conn.getInputStream();
                        File file = new File(mPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The name keeps its leading slash: a URL ending in /img/cat.png gives
                        // /cat.png, which File(parent, child) places under mPath. A URL with no
                        // slash gives index -1, so substring throws and the catch reports an
                        // error.
                        String fileName = mUrl.substring(mUrl.lastIndexOf("/"),mUrl.length());
                        File fileDown = new File(mPath,fileName);
                        FileOutputStream fileOutputStream = new FileOutputStream(
                                fileDown);
                        int length = -1;
                        byte[] by = new byte[1024];
                        while ((length = inputStream.read(by)) != -1) {
                            fileOutputStream.write(by, 0, length);
                        }
                        fileOutputStream.close();
                        inputStream.close();
                        mHandler.sendEmptyMessage(DOWNLOAD_SUCCESS);
                        return;
                    }

                    mHandler.sendEmptyMessage(DOWNLOAD_ERROR);

                } else {
                    mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
            }
        }
    };

    public DownImageUtils down(String url, String path, DownListener downListener) {
        mDownListener = downListener;
        mUrl = url;
        mPath = path;
        // The Thread is a single field, so down can run once per instance; starting it again
        // throws IllegalThreadStateException.
        mDownThread.start();
        return this;
    }

    public interface DownListener {
        void downSuccess();

        void downFilure();
    }

}
