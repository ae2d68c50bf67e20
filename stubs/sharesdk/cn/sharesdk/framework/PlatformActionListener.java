package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * A stand-in for ShareSDK, which no registry serves.
 * Receives the outcome of a platform action such as a share.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
