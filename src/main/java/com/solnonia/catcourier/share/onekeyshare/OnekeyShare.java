package com.solnonia.catcourier.share.onekeyshare;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * Collects what to share and, on show, lets the user pick a platform and shares it there. The
 * platform's answer goes to the callback.
 */
public class OnekeyShare {
    private HashMap<String, Object> mParams = new HashMap<String, Object>();
    private OnekeyShareTheme mTheme = OnekeyShareTheme.CLASSIC;
    private boolean mDialogMode = false;
    private boolean mDisableSSO = false;
    private PlatformActionListener mCallback;

    public void setTheme(OnekeyShareTheme theme) {
        mTheme = theme;
    }

    /**
     * The platform page floats as a dialog instead of sitting at the bottom of the screen.
     */
    public void setDialogMode() {
        mDialogMode = true;
    }

    public void disableSSOWhenAuthorize() {
        mDisableSSO = true;
    }

    public void setTitle(String title) {
        mParams.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        mParams.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        mParams.put("text", text);
    }

    public void setUrl(String url) {
        mParams.put("url", url);
    }

    public void setSite(String site) {
        mParams.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        mParams.put("siteUrl", siteUrl);
    }

    public void setImageUrl(String imageUrl) {
        mParams.put("imageUrl", imageUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    public void show(Context context) {
        OnekeyShareThemeImpl themeImpl = mTheme.getImpl();
        themeImpl.mShareParamsMap = new HashMap<String, Object>(mParams);
        themeImpl.mDialogMode = mDialogMode;
        themeImpl.mDisableSSO = mDisableSSO;
        themeImpl.mCallback = mCallback;
        themeImpl.show(context);
    }
}
