/*
 * Login screen that acts as UserLoginContractor's view. The login button forwards to the injected
 * UserLoginPresenter, while register and forgotten-password open their own screens. The presenter
 * gets phone and password through the getters and can call bindPush to tie a push alias to a user
 * id and toMain to leave for the main screen. The view is attached to the presenter in initView,
 * not in injectActivity.
 */
package com.solnonia.catcourier.mvp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.contractor.login.UserLoginContractor;
import com.solnonia.catcourier.mvp.presenter.login.UserLoginPresenter;
import com.solnonia.catcourier.mvp.ui.MainActivity;
import com.solnonia.catdispatch.R;

import javax.inject.Inject;

public class UserLoginActivity extends ActivityEx implements UserLoginContractor.IView{

    @BindView(R.id.user_phone) EditText mUserPhone;
    @BindView(R.id.user_password) EditText mUserPassword;
    @BindView(R.id.btn_register) TextView mBtnRegister;
    @Inject UserLoginPresenter mUserLoginPresenter;

    public static void startToActivity(Context context){
        Intent intent = new Intent(context,UserLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        // The presenter is not handed this view here; that happens at the end of initView.
        bindPresenter(mUserLoginPresenter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initView() {
        setTitle("登录");
        setDisplayHomeAsUpEnabled(false);
        ViewGroup.LayoutParams layoutParams = mBtnRegister.getLayoutParams();
        // The existing params object is changed in place to one third of the screen's pixel width;
        // for example, a 1080-pixel-wide display gives 360.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels/3;
        mUserLoginPresenter.bingView(this);
    }

    @OnClick(R.id.btn_register)
    void registUser(){

        UserRegisterActivity.startToActivity(mContext);
    }
    @OnClick(R.id.login_btn)
    void login(){
        mUserLoginPresenter.login();
    }

    @OnClick(R.id.forget_password)
    void forgetPassord(){
        ForgetPasswordActivity.startToActivity(mContext);
    }
    @Override
    public String getPhoneNumber() {
        return mUserPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return mUserPassword.getText().toString();
    }

    @Override
    public void bindPush(String userID) {
        // Registers userID as this device's alias with the push SDK singleton.
        PushManager.getInstance().bindAlias(mContext,userID);
    }

    @Override
    public void toMain() {
        MainActivity.startToActivity(mContext);
        // Finishing removes the login screen so Back from the main screen does not return to it.
        finish();
    }
}
