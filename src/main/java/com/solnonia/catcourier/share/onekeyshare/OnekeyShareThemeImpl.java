package com.solnonia.catcourier.share.onekeyshare;

import android.content.Context;
import android.content.res.Configuration;

import com.solnonia.catcourier.share.onekeyshare.themes.classic.PlatformPage;
import com.solnonia.catcourier.share.onekeyshare.themes.classic.land.PlatformPageLand;
import com.solnonia.catcourier.share.onekeyshare.themes.classic.port.PlatformPagePort;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * One share as the classic theme runs it: the platform page for the screen's orientation, then
 * the share on the platform picked there.
 */
public class OnekeyShareThemeImpl {
    HashMap<String, Object> mShareParamsMap;
    boolean mDialogMode;
    boolean mDisableSSO;
    PlatformActionListener mCallback;

    void show(Context context) {
        PlatformPage page;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            page = new PlatformPageLand(this);
        } else {
            page = new PlatformPagePort(this);
        }
        page.show(context);
    }

    public boolean isDialogMode() {
        return mDialogMode;
    }

    /**
     * Shares the set parameters on platform; its answer goes to the callback.
     */
    public void share(Platform platform) {
        platform.SSOSetting(mDisableSSO);
        platform.setPlatformActionListener(mCallback);
        platform.share(new Platform.ShareParams(mShareParamsMap));
    }
}
