/*
 * Drives the user info screen: it fills in the avatar, the phone number and the upload guide from
 * the user record cached on the app object, uploads a new avatar as a multipart form, and asks the
 * server for a newer app version. The version response is kept in a field so that doUpDate and
 * saveInstance can reuse it after checkVersion, and reBackBundle restores it when the screen is
 * rebuilt from a Bundle. After a successful avatar upload, loading runs again and an UpdateEvent
 * is posted.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.base.BaseResponse;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.eventbus.UpdateEvent;
import com.solnonia.catcourier.mvp.contractor.mine.UserInfoContractor;
import com.solnonia.catcourier.mvp.model.IndexVersionBean;
import com.solnonia.catcourier.mvp.model.mine.UserInfoBean;
import com.solnonia.catcourier.mvp.ui.MainActivity;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.utils.CommonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UserInfoPresenter extends BaseImpPresenter< UserInfoContractor.IView > implements UserInfoContractor.IPresenter {

    /**
     * Last version response. It is null until checkVersion succeeds or reBackBundle restores it,
     * and doUpDate and saveInstance both read it.
     */
    private IndexVersionBean.IndexVersionResponse mIndexVersionResponse;

    @Inject
    public UserInfoPresenter(ApiService apiService){
        super(apiService);
    }

    @Override
    public void loading() {
        // The visited flag kept on the app object decides the guide's visibility on every load, so
        // once changeGuideStatus sets it the guide stays hidden.
        if(mView.findApp().upLoadAvatarVisited()){
            mView.setGuideVisiable(View.GONE);
        }else {
            mView.setGuideVisiable(View.VISIBLE);
        }
        // Reads the cached record on the app object rather than calling the server, so the screen
        // shows only what that record currently holds.
        UserInfoBean.CenterIndexResponse.Data userInfo = mView.findApp().getUserInfo();
        mView.setUserAvatar(userInfo.user_img);
        mView.setUserPhone(userInfo.mobile);
    }

    @Override
    public void uploadAvatar() {
        // Every part is built with a null media type. m, c and a are fixed text fields sent with
        // every upload, and the image part follows them.
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("m", RequestBody.create(null, "Index"));
        bodyMap.put("c", RequestBody.create(null, "Center"));
        bodyMap.put("a", RequestBody.create(null, "editPic"));
        // The key closes the part-name quote and appends a filename, so as a multipart part name
        // it yields name "img" with the avatar path as filename. The body is the file at that same
        // path.
        bodyMap.put("img\";filename=\"" + mView.getAvatar(), RequestBody.create(null, new File(mView.getAvatar())));
        new ObservableDeal(this).deal(mApiService.centerEditPic(bodyMap),new APIResponseDeal<>(mView,0,false).setApiResponse(new APIResponse<BaseResponse>() {
            @Override
            public void Response(BaseResponse baseResponse) {
                // The server message is toasted whether the upload succeeded or failed.
                mView.toastMessage(baseResponse.message);
//                发起更新用户信息放
                if(baseResponse.code == Constants.REQUEST_SUCCESS){
                    // loading() re-reads the app's user record. The event carries MainActivity's
                    // simple name for listeners to match on.
                    loading();
                    EventBus.getDefault().post(new UpdateEvent(MainActivity.class.getSimpleName()));
                }
            }
        }).withDialog("正在上传头像"));
    }

    @Override
    public void changeGuideStatus() {
        mView.setGuideVisiable(View.GONE);
        // Storing the flag on the app object is what keeps later loading() calls from showing the
        // guide again.
        mView.findApp().setUpLoadAvatarVisited(true);
    }
    @Override
    public void checkVersion() {
        new ObservableDeal(this).deal(mApiService.indexVersion(new IndexVersionBean.IndexVersionRequest()),new APIResponseDeal<>(mView,0,false).setApiResponse(new APIResponse<IndexVersionBean.IndexVersionResponse>() {
            @Override
            public void Response(IndexVersionBean.IndexVersionResponse indexVersionResponse) {
                // Stored before the comparison, so a later doUpDate or saveInstance has it even
                // when no update is offered.
                mIndexVersionResponse = indexVersionResponse;
                // Version names are compared part by part as numbers, e.g. "1.9" < "1.10" offers an
                // update. An empty local or server version shows the "latest" toast. If permission
                // is refused, nothing is shown.
                if(!TextUtils.isEmpty(mView.getAppVersionName()) && !TextUtils.isEmpty(mIndexVersionResponse.data.version) && CommonUtils.compareVersion(mView.getAppVersionName(), mIndexVersionResponse.data.version) < 0){
                    if(mView.checkPermission()) {
                        // content, path and status are passed straight through from the server
                        // data.
                        mView.doUpDate(mIndexVersionResponse.data.content, mIndexVersionResponse.data.path, mIndexVersionResponse.data.status);
                    }
                }else {
                    mView.toastMessage("当前已经是最新版本");
                }
            }
        }).withDialog("正在检测版本"));
    }

    @Override
    public void doUpDate() {
        // Precondition: checkVersion must have succeeded or reBackBundle must have restored the
        // field. If the field is null, the data access throws a NullPointerException.
        mView.doUpDate(mIndexVersionResponse.data.content, mIndexVersionResponse.data.path, mIndexVersionResponse.data.status);
    }

    @Override
    public void saveInstance(Bundle bundle) {
        // The key "version" must match the one read in reBackBundle. A null field is stored as
        // null.
        bundle.putParcelable("version",mIndexVersionResponse);
    }

    @Override
    public void reBackBundle(Bundle bundle) {
        // Yields null when nothing was saved under "version"; in that case checkVersion has to run
        // before doUpDate.
        mIndexVersionResponse = bundle.getParcelable("version");
    }
}
