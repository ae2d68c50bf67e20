package com.solnonia.library.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission for one activity: permissionCheck asks for a permission that is not yet granted, and the
 * listener hears the answer. The activity passes on onRequestPermissionsResult, onSaveInstanceState, the saved
 * state (onReBackState) and onResume.
 */
public class PermissionUtils {
    private static final int REQUEST_CODE_PERMISSION = 0x51;
    private static final String STATE_PERMISSION = "permission_utils_permission";
    private static final String STATE_REQUESTING = "permission_utils_requesting";

    private Activity mActivity;
    private PermissionListener mPermissionListener;
    // The permission asked for last, and whether its answer is still outstanding.
    private String mPermission;
    private boolean mRequesting = false;

    public PermissionUtils(Activity activity) {
        mActivity = activity;
    }

    public void setPermissionListener(PermissionListener permissionListener) {
        mPermissionListener = permissionListener;
    }

    /**
     * @return true if the permission is granted already; otherwise it is requested and false is returned, and
     * the listener gets the answer
     */
    public boolean permissionCheck(String permission) {
        if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        mPermission = permission;
        mRequesting = true;
        ActivityCompat.requestPermissions(mActivity, new String[]{permission}, REQUEST_CODE_PERMISSION);
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        mRequesting = false;
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (mPermissionListener != null) {
            if (granted) {
                mPermissionListener.permissionSuccess();
            } else {
                mPermissionListener.permissionFailure();
            }
        }
    }

    /**
     * An answer that never came through onRequestPermissionsResult (the activity was recreated meanwhile) but
     * was a grant is reported here.
     */
    public void onResume() {
        if (mRequesting && mPermission != null
                && ContextCompat.checkSelfPermission(mActivity, mPermission) == PackageManager.PERMISSION_GRANTED) {
            mRequesting = false;
            if (mPermissionListener != null) {
                mPermissionListener.permissionSuccess();
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(STATE_PERMISSION, mPermission);
        outState.putBoolean(STATE_REQUESTING, mRequesting);
    }

    /**
     * @param savedInstanceState the activity's saved state; null on a fresh start
     */
    public void onReBackState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mPermission = savedInstanceState.getString(STATE_PERMISSION);
            mRequesting = savedInstanceState.getBoolean(STATE_REQUESTING, false);
        }
    }

    public interface PermissionListener {
        void permissionSuccess();

        void permissionFailure();
    }
}
