/*
 * Base for the app's background services that get their dependencies from Dagger and act as the
 * view side of a presenter. onCreate builds a ServiceComponent from the application's AppComponent
 * and passes it to the subclass through injectService. There the subclass injects itself and
 * registers its presenter with bindPresenter. onDestroy later detaches that presenter's view, so
 * the presenter must be bound during injection for the unbinding to happen.
 */
package com.solnonia.catcourier.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.solnonia.catcourier.BaApp;
import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.dagger.component.DaggerServiceComponent;
import com.solnonia.catcourier.dagger.component.ServiceComponent;
import com.solnonia.library.base.BaseView;
import com.solnonia.library.widget.dialog.MessageInfoDialog;
import com.solnonia.library.widget.dialog.ProgressDialog;
import com.solnonia.library.widget.loading.BaLoadingView;

public abstract class BaseService extends Service implements BaseViewEx {
    protected BaApp mBaApp;

    /**
     * This is the presenter registered by the subclass. It stays null until bindPresenter is
     * called, and while it is null onDestroy skips the unbinding.
     */
    private BasePresenter mBasePresenter;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs right after super.onCreate, so a subclass's injected fields are already
        // filled when its own onCreate continues past its super call.
        initInject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBasePresenter != null) {
            mBasePresenter.unBindView();
        }
    }

    private void initInject() {
        // The application object must be a BaApp, or this cast fails with ClassCastException.
        ServiceComponent serviceComponent = DaggerServiceComponent.builder()
                .appComponent(((BaApp) getApplication()).getAppComponent()).build();
        injectService(serviceComponent);
    }

    protected abstract void injectService(ServiceComponent serviceComponent);

    protected void bindPresenter(BasePresenter basePresenter){
        mBasePresenter=basePresenter;
    }
    @Override
    public BaApp findApp() {
        return (BaApp) getApplication();
    }

    @Override
    public void showMessDialog(String title, String content, String cancelLeft, String okRight, MessageInfoDialog.DialogButtonClick dialogButtonClick) {

    }

    @Override
    public void finishView() {

    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void toastError(BaseView.ErrorStatus errorStatus) {

    }

    @Override
    public void showWaitDialog(String message, ProgressDialog.DialogForceCloseListener dialogForceCloseListener) {

    }

    @Override
    public void dismissWaitDialog() {

    }

    @Override
    public void changeLoadingStatus(BaLoadingView.LoadingStatus loadingStatus, int tag) {

    }

    @Override
    public void refreshStatus(BaseView.RefreshStatus refreshStatus, @Nullable BaseView.ErrorStatus errorStatus) {

    }
}
