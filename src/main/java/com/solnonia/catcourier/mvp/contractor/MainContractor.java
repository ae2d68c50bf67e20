/*
 * Declares the contract for the main screen. The view interface has setters for the user's avatar,
 * name, phone and verification status, and getters and setters for three guide visibility values.
 * It also has hooks for the menu, app updates, new messages and exiting. The presenter interface
 * adds starting and finishing work, update checks, message queries and saving or restoring state
 * through an Android Bundle. Neither interface holds state or code of its own, so all behavior
 * lives in the implementing classes.
 */
package com.solnonia.catcourier.mvp.contractor;

import android.os.Bundle;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.MainBean;

import java.util.List;

public class MainContractor {

    public static interface IView extends BaseViewEx {

        void changeToOrders();

        void changeToAuther();

        void setUserAvatar(String imagePath);

        void setUserName(String name);

        void setUserPhone(String phone);

        void setAutherStatus(int autherStatus);

        boolean menuOpened();

        void closeMenu();

        String getAppVersionName();

        /**
         * Takes the update text, the package URL, a version string and an int force flag; the
         * meaning of the flag's values is not defined here.
         */
        void doUpDate(String content, String apkUrl, String version, int isForce);

        void showMenu(List<MainBean.TaskTopResponse.Data.Cate> cate);

        boolean checkPermission();

        void superBack();

        void menuCateSuccess();

        void setHasNewMessage(boolean hasMsg);

        int getGuideLeftVisiable();

        int getGuideCenterVisiable();

        int getGuideRightVisiable();

        void setGuideLeftVisiable(int visiabel);

        void setGuideCenterVisiable(int visiabel);

        void setGuideRightVisiable(int visiabel);

        void setContentGuideVisiable(int visibility);

        void exitSystem();

        void setFinishWork(boolean isFinish);

        void setWork(boolean isWork);
    }
    public static interface IPresenter extends BasePresenter {
        void checkAuther();

        void toWork();

        void finishWork();

        void doUpDate();

        void showMenu();

        void reBackBundle(Bundle bundle);

        void queryMessage();

        void saveInstance(Bundle bundle);

        void changeGuide();

        void exit();
    }
}
