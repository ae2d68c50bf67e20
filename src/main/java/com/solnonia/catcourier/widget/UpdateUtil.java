/*
 * Drives an in-app update: show() opens the update info dialog with labels chosen by the must
 * flag, OK starts a background download of the package to external storage while the progress
 * dialog is shown, and a finished download starts installation. The download thread and the UI
 * side share the progress value, size strings, save path and cancel flag, and the thread reports
 * only by posting message codes to mHandler, which updates the dialogs on the thread that created
 * this object. When must is set, the context has to be an Activity, because it is finished once
 * installation starts.
 */
package com.solnonia.catcourier.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.solnonia.library.utils.AppUtils;
import com.solnonia.library.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateUtil implements UpDateInfoDialog.DialogButtonClick {
    private Context mContext;

    /* 下载保存路径 */
    private String mSavePath;
    /**
     * When true, both dialogs offer leaving the app instead of postponing, the title marks the
     * update as required, and the activity is finished after installation starts; setMust must be
     * called before show() to affect the labels.
     */
    private boolean must = false;
    private UpDateDialog upDateDialog;
    private UpDateInfoDialog upDateInfoDialog;

    private String fileName;
    private String content;
    private String downUrl;

    private UpdateListener updateListener;

    /* 是否取消更新 */
    private volatile boolean cancelUpdate = false;

    /**
     * Message codes posted from the download thread to mHandler: a progress tick, end of stream,
     * and any failure.
     */
    private static final int DOWNLOAD = 0;
    private static final int DOWNLOAD_FINISH = 1;
    private static final int DOWNLOAD_ERROR = 2;

    private String totalSize = "";
    private String currentSize = "";
    /**
     * 更新进度条
     */
    private int progress;

    private String title;

    public UpdateUtil(Context context, String content, String downUrl) {
        mContext = context;
        upDateDialog = new UpDateDialog(mContext);
        upDateInfoDialog = new UpDateInfoDialog(mContext);
        this.content = content;
        this.downUrl = downUrl;
        // A fixed file name, so each download overwrites the previously saved package.
        fileName = "dispatch.apk";
    }


    public void setMust(boolean must) {
        this.must = must;
    }

    public void show() {
        if (must) {
            upDateDialog.setButtonTitle("退出应用");
            upDateInfoDialog.setButtonTitle("立即更新", "退出应用");
            upDateInfoDialog.setUploadTitle("版本更新(必要更新)");
        } else {
            upDateDialog.setButtonTitle("取消");
            upDateInfoDialog.setButtonTitle("立即更新", "暂不升级");
            upDateInfoDialog.setUploadTitle("版本更新");
        }
        upDateInfoDialog.setContent("更新内容:" + content);
        upDateInfoDialog.setDialogButtonClick(this);
        upDateInfoDialog.show();
    }

    @Override
    public void okClick(UpDateInfoDialog dialog) {
        dialog.dismiss();
        // The thread starts before the progress dialog is shown; the cancel callback set just
        // below is what lets the user stop it.
        new DownloadApkThread().start();
        upDateDialog.show();
        upDateDialog.setDialogButtonClick(new UpDateDialog.DialogButtonClick() {
            @Override
            public void canccelClick(UpDateDialog dialog) {
                // The volatile flag is read by the download thread after each written chunk; the
                // thread then closes its streams without posting a message, so the dialog is
                // dismissed here instead.
                cancelUpdate = true;
                dialog.dismiss();
                if (updateListener != null) {
                    updateListener.cancel();
                }
            }
        });
    }

    @Override
    public void canccelClick(UpDateInfoDialog dialog) {
        dialog.dismiss();
        if (updateListener != null) {
            updateListener.cancel();
        }
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread constructing
     * UpdateUtil, and all dialog updates run there rather than on the download thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD:
                    upDateDialog.setProgress(progress);
                    upDateDialog.setProgressDescribe("总进度: " + currentSize + "/" + totalSize);
                    break;
                case DOWNLOAD_FINISH:
                    upDateDialog.dismiss();
                    // 安装文件
                    installApk();
                    // Finishing requires mContext to be an Activity; the cast fails for any other
                    // context.
                    if (UpdateUtil.this.must) {
                        ((Activity) mContext).finish();
                    }
                    break;
                default:
                    // Every code other than DOWNLOAD and DOWNLOAD_FINISH lands here;
                    // DOWNLOAD_ERROR shows a failure toast, while any other value takes the
                    // install path.
                    upDateDialog.dismiss();
                    if (msg.what == DOWNLOAD_ERROR) {
                        CommonUtils.toastMessage(mContext, "更新失败");
                    } else {
                        installApk();
                        if (UpdateUtil.this.must) {
                            ((Activity) mContext).finish();
                        }
                    }
                    break;
            }
        }
    };

    private class DownloadApkThread extends Thread {
        public void run() {
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // 获得存储卡的路径
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    // The save directory sits under the external storage root; when storage is not
                    // mounted, the else branch reports an error instead.
                    mSavePath = sdpath + "maidanmao/download";
                    URL url = new URL(downUrl);
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // Any response other than 200 is reported as an error before a file is
                    // created.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
                        return;
                    }
                    // 获取文件大小
                    int length = conn.getContentLength();

                    // getContentLength returns -1 when the server sends no length, which the
                    // progress formula below treats as unknown.
                    totalSize = CommonUtils.FormetFileSize(length);

                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File apkFile = new File(mSavePath, fileName);
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        // Each pass reads up to 1024 bytes, updates the running count, size text
                        // and percentage, and posts a progress tick before checking for end of
                        // stream.
                        int numread = is.read(buf);
                        // The percentage uses float division so it doesn't truncate to 0: 512000
                        // of 1024000 bytes gives 50; with an unknown length it stays at 0.
                        count += numread;
                        // 计算进度条位置
                        progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
                        currentSize = CommonUtils.FormetFileSize(count);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD);

                        // read returns -1 at end of stream, which posts DOWNLOAD_FINISH and leaves
                        // the loop; a cancel leaves through the while condition instead, without
                        // posting any message.
                        if (numread <= 0) {
                            // 下载完成
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);// 点击取消就停止下载.

                    fos.close();
                    is.close();
                } else {
                    mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
                }
            } catch (Exception e) {
                System.out.println("下载失败");
                e.printStackTrace();
                // Any exception from connecting, reading or writing ends as DOWNLOAD_ERROR, so the
                // progress dialog is dismissed with a failure toast.
                mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
            }
        }
    }

    /**
     * 安装APK文件
     */
    private void installApk() {
        File apkfile = new File(mSavePath, fileName);
        // Returns quietly when the expected file doesn't exist, so installation is simply skipped.
        if (!apkfile.exists()) {
            return;
        }
        AppUtils.installApp(mContext, Uri.parse("file://" + apkfile.toString()));
    }

    public interface UpdateListener {
        public void cancel();
    }
}
