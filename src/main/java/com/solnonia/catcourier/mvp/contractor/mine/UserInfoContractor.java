/*
 * Declares the profile contract. The view shows the avatar and phone, provides the avatar, app
 * version name and a permission check, and takes update details and a guide visibility. The
 * presenter uploads the avatar, checks the version, runs updates, changes the guide status, and
 * saves and restores Bundle state.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import android.os.Bundle;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public class UserInfoContractor {
    public interface IView extends BaseViewEx{

        void setUserAvatar(String image);

        String getAvatar();

        String getAppVersionName();

        boolean checkPermission();

        void setUserPhone(String phone);

        /**
         * Unlike the main screen's doUpDate, this one carries no version name.
         */
        void doUpDate(String content, String apkUrl, int isForce);

        void setGuideVisiable(int visiable);
    }
    public interface IPresenter extends BasePresenter{

        void uploadAvatar();

        void checkVersion();

        void doUpDate();

        void reBackBundle(Bundle bundle);

        void changeGuideStatus();

        void saveInstance(Bundle bundle);
    }
}
