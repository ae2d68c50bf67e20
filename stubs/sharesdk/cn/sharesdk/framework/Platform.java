package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * A stand-in for ShareSDK, which no registry serves.
 * One social platform. A share completes later on the main looper by calling the listener's
 * onComplete with this platform and the parameters it was given; the last ones are kept for
 * getLastShareParams.
 */
public class Platform {
    public static final int ACTION_SHARE = 1;

    private final String mName;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlatformActionListener mListener;
    private HashMap<String, Object> mLastShareParams;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * Does nothing: no platform client app is on this device, so sign-in never goes through one.
     */
    public void SSOSetting(boolean disable) {
    }

    public void share(ShareParams params) {
        final HashMap<String, Object> sent = params.toMap();
        final PlatformActionListener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLastShareParams = sent;
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>(sent));
                }
            }
        });
    }

    /**
     * The parameters of the last completed share, or null.
     */
    public HashMap<String, Object> getLastShareParams() {
        return mLastShareParams;
    }

    /**
     * What is shared, by key (title, titleUrl, text, url, site, siteUrl, imageUrl).
     */
    public static class ShareParams {
        private final HashMap<String, Object> mParams;

        public ShareParams(HashMap<String, Object> params) {
            mParams = new HashMap<String, Object>(params);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<String, Object>(mParams);
        }
    }
}
