/*
 * Builds the classic share page: show stores the context and calls onCreate, which fills a grid
 * with ShareSDK's platform list through the subclass's adapter and opens it in a Dialog. Without
 * dialog mode the window is pinned to the bottom at full width. The orientation chosen by
 * requestLandscapeOrientation or requestPortraitOrientation applies to the host activity while the
 * dialog is open. A tap on a cell runs onPlatformClick, which closes the dialog before sharing.
 */
package com.solnonia.catcourier.share.onekeyshare.themes.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import com.solnonia.catcourier.share.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;
import java.util.Arrays;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * Classic platform page: a grid of the platforms, shown in a dialog. Tapping one closes the page
 * and shares there. Subclasses pick the orientation and the adapter.
 */
public abstract class PlatformPage {
    private OnekeyShareThemeImpl mThemeImpl;
    private Context mContext;
    /**
     * Stays UNSPECIFIED unless a request method runs before show; UNSPECIFIED lets the system
     * choose while the page is open.
     */
    private int mOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private Dialog mDialog;

    public PlatformPage(OnekeyShareThemeImpl themeImpl) {
        mThemeImpl = themeImpl;
    }

    public void show(Context context) {
        mContext = context;
        onCreate();
    }

    /**
     * Reads mContext, so it must run after show has set it.
     */
    public void onCreate() {
        ArrayList<Object> cells = new ArrayList<Object>(Arrays.asList(ShareSDK.getPlatformList()));
        PlatformPageAdapter adapter = newAdapter(cells);
        GridView gridView = new GridView(mContext);
        gridView.setNumColumns(adapter.getColumnCount());
        gridView.setAdapter(adapter);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(gridView);
        Window window = mDialog.getWindow();
        if (!mThemeImpl.isDialogMode() && window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The screen keeps the page's orientation while the page is open.
        if (mContext instanceof Activity) {
            final Activity activity = (Activity) mContext;
            // Read before the change so the dismiss listener can put back exactly what the
            // activity had asked for; the listener fires on every dismissal, including back and a
            // platform tap.
            final int oldOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(mOrientation);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    activity.setRequestedOrientation(oldOrientation);
                }
            });
        }
        mDialog.show();
    }

    public void requestLandscapeOrientation() {
        mOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public void requestPortraitOrientation() {
        mOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> cells);

    void onPlatformClick(Platform platform) {
        // Dismissing first restores the activity's orientation before the platform's share starts.
        mDialog.dismiss();
        mThemeImpl.share(platform);
    }
}
