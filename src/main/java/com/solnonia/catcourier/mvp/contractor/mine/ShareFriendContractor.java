/*
 * Declares the share screen contract: here the presenter, not the view, returns the share title,
 * URL, content and image strings and saves a picture, while the view only sets a code image.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public class ShareFriendContractor {

    public static interface IView extends BaseViewEx {
        void setCodeImage(String image);
    }

    public static interface IPresenter extends BasePresenter {
        String getShareTitle();
        String getShareUrl();
        String getShareContent();
        String getShareImage();

        void savePicture();
    }
}
