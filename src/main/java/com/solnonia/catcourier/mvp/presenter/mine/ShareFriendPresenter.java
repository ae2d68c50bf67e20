/*
 * Backs the share-with-friends screen. loading fetches the center service reply, stores it in
 * mCenterServiceResponse and shows its QR code image. The share getters and savePicture all read
 * that stored reply, so they can run only after a load has succeeded. savePicture downloads the QR
 * code image to a folder on external storage and opens a wait dialog, which both download
 * callbacks close.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import android.os.Environment;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.mine.ShareFriendContractor;
import com.solnonia.catcourier.mvp.model.mine.ShareFriendBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.catcourier.utils.DownImageUtils;

import javax.inject.Inject;

public class ShareFriendPresenter extends BaseImpPresenter<ShareFriendContractor.IView> implements ShareFriendContractor.IPresenter {
    /**
     * Null until the first successful load, after which each new reply replaces it. All share
     * getters and savePicture read it.
     */
    private ShareFriendBean.CenterServiceResponse mCenterServiceResponse;
    private boolean mIsFirst =true;

    @Inject
    public ShareFriendPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        new ObservableDeal(this).deal(mApiService.centerService(new ShareFriendBean.CenterServiceRequest())
                ,new APIResponseDeal<ShareFriendBean.CenterServiceResponse>(mView,0,mIsFirst).setApiResponse(new APIResponse<ShareFriendBean.CenterServiceResponse>() {

                    @Override
                    public void Response(ShareFriendBean.CenterServiceResponse centerServiceResponse) {
                        // Cleared on the first reply, so later loads pass false to
                        // APIResponseDeal.
                        mIsFirst = false;
                        mCenterServiceResponse = centerServiceResponse;
                        mView.setCodeImage(centerServiceResponse.data.qrcode);
                    }
                }));
    }

    @Override
    public String getShareTitle() {
        return mCenterServiceResponse.data.share.title;
    }

    @Override
    public String getShareContent() {
        return mCenterServiceResponse.data.share.content;
    }

    @Override
    public String getShareUrl() {
        return mCenterServiceResponse.data.share.url;
    }

    @Override
    public String getShareImage() {
        return mCenterServiceResponse.data.share.pic;
    }

    @Override
    public void savePicture() {
        // An empty QR code address stops here with a toast, and no dialog is opened.
        if (textEmpty(mCenterServiceResponse.data.qrcode)) {
            mView.toastMessage("图片路径不能为空");
        } else {
            mView.showWaitDialog("正在保存", null);
            // The success toast names the same subfolder, so the path and the message must be
            // changed together.
            String savePath = Environment.getExternalStorageDirectory().getAbsoluteFile()+"/maidanmao/picture";
            new DownImageUtils().down(mCenterServiceResponse.data.qrcode, savePath, new DownImageUtils.DownListener() {
                @Override
                public void downSuccess() {
                    mView.toastMessage("保存成功,保存在/maidanmao/picture中");
                    // Both the success and the failure callbacks dismiss the dialog opened above,
                    // so it closes whatever the download outcome.
                    mView.dismissWaitDialog();
                }

                @Override
                public void downFilure() {
                    mView.toastMessage("保存失败");
                    mView.dismissWaitDialog();
                }
            });
        }
    }
}
