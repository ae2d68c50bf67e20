/*
 * Downloads an APK inside a started service and then opens the installer for it. startToService
 * puts the URL and version name into the intent, and onStartCommand stores them and launches a
 * single DownTask. That task deletes older files, streams the response to external storage and
 * returns a DownResult, while progress updates rebuild notification id 0 at most about once a
 * second. onPostExecute then opens the installer or shows the error as a toast, and in both cases
 * the service stops itself; destroying the service cancels the task and clears notifications.
 */
package com.solnonia.catcourier.mvp.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.solnonia.catcourier.utils.LogUtil;
import com.solnonia.library.R;
import com.solnonia.library.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

public class DownService extends Service {
    /**
     * Extra keys shared by startToService, which writes them, and onStartCommand, which reads
     * them.
     */
    private static final String INTENT_DOWN_URL = "intent_down_url";
    private static final String INTENT_APK_VERSION = "intent_apk_version";
    /**
     * First folder under the external storage root where downloads are written.
     */
    private static final String COMPANY_NAME = "catpay";

    private String mDownUrl;
    private String mVersionName;
    private String mAppName;
    /**
     * Created only once per service instance, so later start commands overwrite mDownUrl and
     * mVersionName but do not start a second download.
     */
    private DownTask mDownTask;
    private NotificationManager mNotificationManager;

    /**
     * Starts the service, or delivers a new command if it is already running.
     */
    public static void startToService(Context context, String url, String versionName) {
        Intent intent = new Intent(context, DownService.class);
        intent.putExtra(INTENT_DOWN_URL, url);
        intent.putExtra(INTENT_APK_VERSION, versionName);
        context.startService(intent);
    }
    /*停止下载*/
    public static void stopCurrentService(Context context) {
        Intent intent = new Intent(context, DownService.class);
        context.stopService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Fetched before the null check so that stopDown and the notification code can use it on
        // every path.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The system can pass a null intent when it restarts a sticky service; with no URL there
        // is nothing to fetch, so the service stops.
        if (null == intent) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        } else {
            mDownUrl = intent.getStringExtra(INTENT_DOWN_URL);
            mVersionName = intent.getStringExtra(INTENT_APK_VERSION);
            mAppName = getResources().getString(R.string.app_name);
            startDownLoad();
            return super.onStartCommand(intent, flags, startId);
        }
    }

    private void startDownLoad() {
        if (mDownTask == null) {
            mDownTask = new DownTask();
            mDownTask.execute(mDownUrl);
        }
    }

    private void stopDown() {
        if (mDownTask != null) {
            // cancel(true) interrupts the worker thread, and onCancelled then runs instead of
            // onPostExecute.
            mDownTask.cancel(true);
        }
        if (mNotificationManager != null) {
            // cancelAll removes every notification posted by this app, not only id 0.
            mNotificationManager.cancelAll();
        }
    }

    @Override
    public void onDestroy() {
        stopDown();
        super.onDestroy();
    }

    private class DownTask extends AsyncTask<String, Integer, DownResult> {
        /**
         * Zero means the length is unknown; createNotification then shows 0% and placeholder size
         * text.
         */
        private int mTotalSize = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread while mTotalSize is still 0, so the first notification shows
            // 0% and plays the default sound, vibration and lights.
            createNotification(0, true);
        }

        @Override
        protected DownResult doInBackground(String... params) {
            DownResult result = new DownResult();

            // For an app name X and version 1.2, the path is the storage root followed by
            // /catpay/X/apk/X1.2.apk.
            File f = new File(Environment.getExternalStorageDirectory().getPath() + "/" + COMPANY_NAME + "/" + mAppName + "/apk/" + mAppName + mVersionName + ".apk");

            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }

            /*删除其它文件*/
            File folder = f.getParentFile();
            // listFiles returns null when the folder is missing or unreadable, so the loop below
            // treats that case as empty.
            File[] files = folder.listFiles();

            for (File fileTemp : files == null ? new File[0] : files) {
                if (fileTemp.isFile()) {
                    // Deletes every file whose name starts with the app name, including an earlier
                    // copy of the same version, so each run downloads fresh.
                    if (fileTemp.getName().startsWith(mAppName)) {
                        fileTemp.delete();
                    }
                }
            }
            FileOutputStream fos = null;
            InputStream is = null;

            try {
                URL url = new URL(params[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Asking for an uncompressed body keeps getContentLength in line with the bytes
                // actually read.
                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.setConnectTimeout(30 * 1000);
                conn.connect();

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // getContentLength returns -1 when the length is unknown; clamping it to 0
                    // selects the unknown-size branch in createNotification.
                    mTotalSize = Math.max(conn.getContentLength(), 0);
                    is = conn.getInputStream();
                    fos = new FileOutputStream(f);
                    int readLenght;
                    byte[] bt = new byte[1024 * 4];
                    int currentSize = 0;
                    long mCurrentTime = System.currentTimeMillis();
                    publishProgress(0);
                    while ((readLenght = is.read(bt)) != -1) {
                        fos.write(bt, 0, readLenght);
                        currentSize = currentSize + readLenght;
                        // Throttles progress to roughly one update per second, whatever the read
                        // rate is.
                        if (System.currentTimeMillis() - mCurrentTime >= 1000) {
                            publishProgress(currentSize);
                            mCurrentTime = System.currentTimeMillis();
                        }
                    }
                    // A final update at the full size pushes the bar to 100%, or leaves it at 0%
                    // when the length is unknown.
                    publishProgress(mTotalSize);
                    // Only a 200 response sets result; errorMessage stays null, and onPostExecute
                    // reads that as success.
                    result.result = f.getPath();
                } else {
                    // Any status other than 200 gets the generic busy message.
                    result.errorMessage = "服务器繁忙,请稍候再试.";
                }
            } catch (Exception e) {
                // Write failures and interrupts caused by cancellation also land here, and fall
                // through to the generic failure message.
                if (e instanceof UnknownHostException || e instanceof ConnectException) {
                    result.errorMessage = "连接服务器失败，请检查当前网络";
                } else if (e instanceof SocketTimeoutException) {
                    result.errorMessage = "连接服务器超时";
                } else {
                    result.errorMessage = "下载失败";
                }
            } finally {
                // Each stream is closed separately, so an exception from one close still lets the
                // other one run.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            createNotification(values[0], false);
        }

        /**
         * Builds a fresh notification on each call; reusing id 0 replaces the previous one in
         * place.
         */
        private void createNotification(Integer value, boolean isVoice) {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(DownService.this);

            int mCurrentPercent;
            if (mTotalSize == 0) {
                mCurrentPercent = 0;
            } else {
                // Computed in float so the division does not truncate to 0 first; for example,
                // 2,999 of 4,000 bytes gives 74.975, and the cast makes it 74.
                mCurrentPercent = (int) ((float) value / mTotalSize * 100);
            }

            mBuilder.setProgress(100, mCurrentPercent, false);
            mBuilder.setContentInfo(mCurrentPercent + "%");

            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            // Only the first notification from onPreExecute makes sound; progress updates are
            // silent.
            if (isVoice) {
                mBuilder.setDefaults(Notification.DEFAULT_ALL);
            } else {
                mBuilder.setDefaults(0);
            }
            if (mTotalSize == 0) {
                mBuilder.setContentText("0M / --M");
            } else {
                mBuilder.setContentText(Formatter.formatFileSize(getApplicationContext(), value) + " / " + Formatter.formatFileSize(getApplicationContext(), mTotalSize));
            }

            mBuilder.setContentTitle(mAppName + "正在下载");

            Intent intent = new Intent();
            // The broadcast intent has no action or component, so tapping the notification targets
            // nothing.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(DownService.this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setColor(Color.WHITE);
            mBuilder.setSmallIcon(com.solnonia.catdispatch.R.mipmap.ic_notification);
            Notification notification = mBuilder.build();
            mNotificationManager.notify(0, notification);
        }

        @Override
        protected void onPostExecute(DownResult result) {
            super.onPostExecute(result);
            // Removes the progress notification before the installer opens or the error toast
            // appears.
            mNotificationManager.cancel(0);
            if (TextUtils.isEmpty(result.errorMessage)) {
                installApk(result.result);
            } else {
                LogUtil.Log(result.errorMessage);
                CommonUtils.toastMessage(DownService.this.getApplicationContext(),result.errorMessage);
                stopSelf();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Only the notification is removed here, because cancellation already comes from
            // onDestroy.
            mNotificationManager.cancel(0);
        }
    }

    /**
     * Each task returns exactly one of these fields set: result holds the file path on success,
     * and errorMessage holds the error text otherwise.
     */
    public static class DownResult {
        public String result;
        public String errorMessage;
    }

    private void installApk(String apkPath) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(apkPath);

        // The file can be gone between the download and this call; without it there is nothing to
        // install.
        if (!apkFile.exists()) {
            stopSelf();
            return;
        }

        Uri uri = null;
        // From Android 7.0 on, file URIs passed to other apps throw an exception, so a
        // FileProvider content URI is used with read permission granted; its authority must match
        // the provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider", apkFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        if (uri != null) {
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The service context has no task of its own, so FLAG_ACTIVITY_NEW_TASK, added above,
            // is needed to start the installer.
            startActivity(installIntent);
        }
        stopSelf();
    }
}
