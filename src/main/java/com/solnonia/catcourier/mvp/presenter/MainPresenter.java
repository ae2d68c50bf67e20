/*
 * Drives the courier's main screen. On loading it starts a message query, applies the locally
 * stored profile to the view, shows or hides the first-run guide and starts a version check.
 * Network calls go through ObservableDeal and APIResponseDeal, whose callbacks write back into the
 * view and into the fields shared across methods. The version response is kept so that doUpDate
 * can prompt again, and it is saved to and restored from a Bundle; the message response feeds
 * showMenu. Work status, the verification recheck, the three-step guide and the two-press exit
 * each have their own method.
 */
package com.solnonia.catcourier.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.eventbus.TaskTitleEvent;
import com.solnonia.catcourier.mvp.contractor.MainContractor;
import com.solnonia.catcourier.mvp.model.IndexVersionBean;
import com.solnonia.catcourier.mvp.model.MainBean;
import com.solnonia.catcourier.mvp.model.mine.UserInfoBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.catcourier.utils.RxJavaUtils;
import com.solnonia.library.utils.CommonUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;

public class MainPresenter extends BaseImpPresenter<MainContractor.IView> implements MainContractor.IPresenter {

    /**
     * True only during the two seconds after a first back press; exit() reads it to decide between
     * warning and quitting.
     */
    private boolean mExitStatus = false;//两次退出的管理
    /**
     * Set by queryVersion's callback or restored from a Bundle. doUpDate reads its data without a
     * null check, so it must be set first.
     */
    private IndexVersionBean.IndexVersionResponse mIndexVersionResponse;//版本信息
    /**
     * Null until the first queryMessage response arrives, and not saved to the Bundle; showMenu
     * does nothing while it is null.
     */
    private MainBean.TaskTopResponse mTaskTopResponse;//消息详情


    /**
     * Dagger builds this through MainPresenter_Factory, which supplies the ApiService.
     */
    @Inject
    public MainPresenter(ApiService mApiService) {
        super(mApiService);
    }

    @Override
    public void loading() {
        //查询设置菜单里面的 所有消息
        queryMessage();

        // The message query is only started above, so its result may arrive after the rest of this
        // method runs. The profile read here is the locally stored copy, which checkAuther writes
        // with saveUserInfo. A null profile leaves the view's user fields untouched.
        final UserInfoBean.CenterIndexResponse.Data userInfo = mView.findApp().getUserInfo();
        if (userInfo != null) {
            if (userInfo.is_verify == 1){
                mView.changeToOrders();
            }
            else{
                mView.changeToAuther();
                mView.setAutherStatus(userInfo.is_verify);//首页状态判断
            }

            // Work state maps to two flags. An is_work of 0 turns finish-work on and work off, 1
            // does the reverse, and any other value turns both off.
            mView.setFinishWork(userInfo.is_work == 0);
            mView.setWork(userInfo.is_work == 1);
            mView.setUserName(userInfo.name);
            mView.setUserPhone(userInfo.mobile);
            mView.setUserAvatar(userInfo.user_img);
        }
        //首页引导页的显示
        if (mView.findApp().homeContentVisited()) {
            mView.setContentGuideVisiable(View.GONE);
        }
        else{
            mView.setContentGuideVisiable(View.VISIBLE);
        }

        //检测更新
        queryVersion();
    }


    //检索新版本
    private void queryVersion() {
        // The result is stored before the check, so a later doUpDate call can show the same prompt
        // even when none is shown now, for example when checkPermission returned false.
        new ObservableDeal(this)
                .deal(mApiService.indexVersion(
                        new IndexVersionBean.IndexVersionRequest()),
                        new APIResponseDeal<IndexVersionBean.IndexVersionResponse>(mView, 0, false)
                                .setApiResponse(new APIResponse<IndexVersionBean.IndexVersionResponse>() {
                                    @Override
                                    public void Response(final IndexVersionBean.IndexVersionResponse response) {
                                        //返回的結果
                                        mIndexVersionResponse = response;

                                        // The update prompt needs all four: a local version name,
                                        // a non-empty server version, a local version older than it
                                        // (compared part by part as numbers) and granted permission.
                                        if (!TextUtils.isEmpty(mView.getAppVersionName())
                                                && !TextUtils.isEmpty(mIndexVersionResponse.data.version)
                                                        //说明最新的版本比該版本高
                                                && (CommonUtils.compareVersion(mView.getAppVersionName(), mIndexVersionResponse.data.version) < 0)
                                                && mView.checkPermission()) {
                                            mView.doUpDate(
                                                    mIndexVersionResponse.data.content,
                                                    mIndexVersionResponse.data.path,
                                                    mIndexVersionResponse.data.version,
                                                    mIndexVersionResponse.data.status);
                                        }
                                    }
                }));
    }

    //消息查询
    @Override
    public void queryMessage() {
        // Public so the view can refresh messages. Each response replaces mTaskTopResponse, sets
        // the new-message flag from msg_num, posts the notice on the default EventBus as a
        // TaskTitleEvent and then calls menuCateSuccess.
        new ObservableDeal(this)
                .deal(mApiService.taskTop(
                        new MainBean.TaskTopRequest()),
                        new APIResponseDeal<MainBean.TaskTopResponse>(mView, 0, false)
                                .setApiResponse(new APIResponse<MainBean.TaskTopResponse>() {
                                    @Override
                                    public void Response(final MainBean.TaskTopResponse response) {
                                        mTaskTopResponse = response;

                                        //菜单消息显示
                                        mView.setHasNewMessage(response.data.msg_num != 0);

                                        EventBus.getDefault().post(new TaskTitleEvent(response.data.notice));

                                        //菜单缓存成功
                                        mView.menuCateSuccess();
                                    }
                                }));
    }

    @Override
    public void checkAuther() {
        // Refetches the profile behind a progress dialog and saves it before switching pages, so
        // the next loading() reads the fresh copy; the branching on is_verify matches loading().
        new ObservableDeal(this)
                .deal(mApiService.centerIndex(
                        new UserInfoBean.CenterIndexRequest()),
                        new APIResponseDeal<UserInfoBean.CenterIndexResponse>(mView, 0, false)
                                .setApiResponse(new APIResponse<UserInfoBean.CenterIndexResponse>() {
                                    @Override
                                    public void Response(final UserInfoBean.CenterIndexResponse response) {
                                        mView.findApp().saveUserInfo(response.data);

                                        // is_verify认证审核状态，1表示审核通过
                                        if (response.data.is_verify == 1){
                                            mView.changeToOrders();
                                        }
                                        else{
                                            mView.changeToAuther();
                                            mView.setAutherStatus(response.data.is_verify);
                                        }
                                    }
                                }).withDialog("正在查询,请稍候"));

    }

    @Override
    public void changeGuide() {
        // The guide advances one panel per call: center to left, left to right, and right ends it
        // by hiding the whole guide and recording the visit. The checks run in that order, so if
        // none of the three panels is visible the call does nothing.
        if (mView.getGuideCenterVisiable() == View.VISIBLE) {
            // All panels are hidden first so that only the next one shows; INVISIBLE keeps their
            // layout space.
            hideAllGuide();
            mView.setGuideLeftVisiable(View.VISIBLE);
        } else if (mView.getGuideLeftVisiable() == View.VISIBLE) {
            hideAllGuide();
            mView.setGuideRightVisiable(View.VISIBLE);
        } else if (mView.getGuideRightVisiable() == View.VISIBLE) {
            mView.setContentGuideVisiable(View.GONE);
            mView.findApp().setHomeContentVisited(true);
        }
    }

    // 正式上班
    @Override
    public void toWork() {
        // The server's message is shown as a toast whatever the outcome; the view's and the app's
        // work flags change only when code equals REQUEST_SUCCESS.
        new ObservableDeal(this)
                .deal(mApiService.closeWork(
                        new MainBean.CenterCloseWorkRequest()),
                        new APIResponseDeal<MainBean.CenterCloseWorkResponse>(mView, 0, false)
                                .setApiResponse(new APIResponse<MainBean.CenterCloseWorkResponse>() {
                                    @Override
                                    public void Response(final MainBean.CenterCloseWorkResponse response) {
                                        mView.toastMessage(response.message);

                                        if (response.code == Constants.REQUEST_SUCCESS) {
                                            mView.setWork(true);
                                            mView.setFinishWork(false);
                                            mView.findApp().setWork(true);
                                        }
                                    }
                                }).withDialog("切换状态中"));
    }

    //暂停收獲工作
    @Override
    public void finishWork() {
        // Mirrors toWork with the opposite flags on success: work off, finish-work on and the
        // app's work state false.
        new ObservableDeal(this)
                .deal(mApiService.closeWork(
                        new MainBean.CenterCloseWorkRequest()),
                        new APIResponseDeal<MainBean.CenterCloseWorkResponse>(mView, 0, false)
                                .setApiResponse(new APIResponse<MainBean.CenterCloseWorkResponse>() {
                                    @Override
                                    public void Response(final MainBean.CenterCloseWorkResponse response) {
                                        mView.toastMessage(response.message);
                                        if (response.code == Constants.REQUEST_SUCCESS) {
                                            mView.setWork(false);
                                            mView.setFinishWork(true);
                                            mView.findApp().setWork(false);
                                        }
                                    }
                                }).withDialog("切换状态中"));
    }

    //退出
    @Override
    public void exit() {
        //如果菜单是打开的,先关闭菜单
        if (mView.menuOpened()){
            mView.superBack();
        }
        else{
            // Example: a back press at 0 s warns and sets the flag, and a second press at 1.5 s
            // quits. A press at 3 s instead finds the flag reset and warns again.
            if (!mExitStatus) {
                mView.toastMessage("在按一次退出应用");
                mExitStatus = true;
                // The reset is a delayed one-shot emission, registered with addSubscriptions
                // alongside the presenter's other subscriptions.
                addSubscriptions(Observable
                        .just(null)
                        .delay(2, TimeUnit.SECONDS)
                        .compose(RxJavaUtils.<Object>androidTranformer())
                        .subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object object) {
                                mExitStatus = false;
                            }
                        }));

            } else {
                mView.exitSystem();
            }
        }
    }

    @Override
    public void doUpDate() {
        // Unlike queryVersion, this shows the prompt without any version or permission check.
        mView.doUpDate(
                mIndexVersionResponse.data.content,
                mIndexVersionResponse.data.path,
                mIndexVersionResponse.data.version,
                mIndexVersionResponse.data.status);
    }

    private void hideAllGuide() {
        mView.setGuideLeftVisiable(View.INVISIBLE);
        mView.setGuideRightVisiable(View.INVISIBLE);
        mView.setGuideCenterVisiable(View.INVISIBLE);
    }

    //以下的为缓存操作
    //保存状态
    @Override
    public void saveInstance(Bundle bundle) {
        // The key "version" must match the one in reBackBundle; mTaskTopResponse and mExitStatus
        // are not saved.
        bundle.putParcelable("version", mIndexVersionResponse);
    }

    @Override
    public void reBackBundle(Bundle bundle) {
        // A Bundle without this key leaves the field null, so doUpDate must not run until
        // queryVersion responds again.
        mIndexVersionResponse = bundle.getParcelable("version");
    }


    @Override
    public void showMenu() {
        // Guarded because the menu categories come only from the asynchronous message query.
        if (mTaskTopResponse != null) {
            mView.showMenu(mTaskTopResponse.data.cates);
        }
    }
}
