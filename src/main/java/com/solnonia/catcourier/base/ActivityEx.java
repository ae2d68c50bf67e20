/*
 * Base activity that connects each screen to dependency injection and the event bus. bindView
 * binds views, builds an ActivityComponent on top of the app's AppComponent, hands it to the
 * subclass through injectActivity and registers with EventBus. onDestroy undoes each of these
 * steps.
 */
package com.solnonia.catcourier.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnonia.catcourier.BaApp;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.dagger.component.DaggerActivityComponent;
import com.solnonia.catcourier.dagger.module.ActivityModule;
import com.solnonia.catcourier.eventbus.UpdateEvent;
import com.solnonia.library.base.BaActivity;
import com.solnonia.library.widget.dialog.MessageInfoDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class ActivityEx extends BaActivity implements BaseViewEx {
    private BasePresenter mBasePresenter;
    protected BaApp mBaApp;

    private ActivityComponent mActivityComponent;

    private Unbinder mButter;

    @Override
    protected void bindView() {
        super.bindView();
        mBaApp = ((BaApp) getApplication());
        mButter = ButterKnife.bind(this);
        // initInject reads mBaApp, so it must follow the assignment above; injection also comes
        // before EventBus registration, so injected fields are set before any event can call
        // update().
        initInject();
        EventBus.getDefault().register(this);
    }

    private void initInject() {
        mActivityComponent = DaggerActivityComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(mBaApp.getAppComponent()).build();
        injectActivity(mActivityComponent);
    }

    protected abstract void injectActivity(ActivityComponent activityComponent);

    @Subscribe
    public void onEvent(UpdateEvent upDataEvent) {
        if (upDataEvent.isMine(getClass().getSimpleName())) {
            update();
        }
    }

    /**
     * 更新界面的方法，等待加载提供出去
     */
    protected void update() {

    }

    /**
     * Subclasses register their presenter here so that onDestroy can cancel its subscriptions; if
     * none is registered, onDestroy skips that step.
     */
    protected void bindPresenter(BasePresenter basePresenter) {
        mBasePresenter = basePresenter;
    }

    @Override
    protected void onDestroy() {
        if (mBasePresenter != null) {
            mBasePresenter.unBindView();
        }
        EventBus.getDefault().unregister(this);
        mButter.unbind();
        super.onDestroy();
    }

    @Override
    public BaApp findApp() {
        return mBaApp;
    }


    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showMessDialog(String title, String msg, String leftTitle, String rightTitle, MessageInfoDialog.DialogButtonClick dialogButtonClick){
        MessageInfoDialog messageInfoDialg = new MessageInfoDialog(mContext);
        messageInfoDialg.setTitle(title);
        messageInfoDialg.setMessage(msg);
        // setButtonTitle takes the right title first and the left title second, the reverse of
        // this method's parameter order.
        messageInfoDialg.setButtonTitle(rightTitle,leftTitle);
        messageInfoDialg.setDialogButtonClick(dialogButtonClick);
        messageInfoDialg.show();
    }

}
