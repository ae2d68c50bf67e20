/*
 * Drives the identity-verification prompt on the home screen from the status code the view
 * reports. loading() sets the message and button text for that status. checkAuther() either posts
 * an AutherCheckEvent for other listeners or sends the user to the submission screen through the
 * view.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.eventbus.AutherCheckEvent;
import com.solnonia.catcourier.mvp.contractor.home.HomeAutherContractor;
import com.solnonia.catcourier.retrofit.api.ApiService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomeAutherPresenter extends BaseImpPresenter<HomeAutherContractor.IView> implements HomeAutherContractor.IPresenter{
    @Inject
    public HomeAutherPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        // Only statuses -1, 0 and 2 have text here; any other value leaves the view's message and
        // button label as they were.
        if(mView.getAutherStatus() == -1){
            mView.setAutherMessage("您尚未提交身份认证");
            mView.setSubmitBtnMessage("提交身份验证");
        }else if(mView.getAutherStatus() == 0){
            mView.setAutherMessage("身份认证正在审核中");
            mView.setSubmitBtnMessage("刷新查看身份认证结果");
        }else if(mView.getAutherStatus() == 2){
            mView.setAutherMessage("身份认证审核不通过");
            mView.setSubmitBtnMessage("重新提交身份认证");
        }
    }

    @Override
    public void checkAuther() {
        // Status 0 (under review), or any value other than -1 and 2, posts the event; -1 (not
        // submitted) and 2 (rejected) both open the submission screen.
        if(mView.getAutherStatus() != -1 && mView.getAutherStatus() != 2){
            EventBus.getDefault().post(new AutherCheckEvent());
        }else{
            mView.toAuther();
        }
    }
}
