/*
 * Registration screen that gathers phone number, password, repeated password, verification code
 * and protocol consent, and leaves what to do with them to an injected presenter. injectActivity
 * fills the presenter and binds it; initView then sets up the controls, puts a loading helper over
 * the scroll view, binds this view to the presenter and starts loading. Button clicks call the
 * presenter, which reads the form through the getters and answers through setCodeBtn or
 * registeSuccess. A retry from the loading helper repeats the same load.
 */
package com.solnonia.catcourier.mvp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.contractor.login.UserRegisterContractor;
import com.solnonia.catcourier.mvp.presenter.login.UserRegistePresenter;
import com.solnonia.catcourier.mvp.ui.home.WebActivity;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catdispatch.R;

import javax.inject.Inject;

public class UserRegisterActivity extends ActivityEx implements UserRegisterContractor.IView, LoadingViewHelper.LoadingHelperListener {

    @Inject
    UserRegistePresenter mUserRegistePresenter;
    @BindView(R.id.user_phone)
    EditText mUserPhone;
    @BindView(R.id.user_password)
    EditText mUserPassword;
    @BindView(R.id.user_repassword)
    EditText mUserRepassword;
    @BindView(R.id.user_yz)
    EditText mUserYz;
    @BindView(R.id.send_code)
    TextView mSendCode;
    @BindView(R.id.agree_protocol)
    AppCompatCheckBox mAgreeProtocol;
    @BindView(R.id.btn_register)
    TextView mBtnRegister;
    @BindView(R.id.user_protocol)
    TextView mUserProtocol;
    @BindView(R.id.root_contentt)
    ScrollView root_contentt;

    /**
     * No new-task flag is set, so the context passed in should be an activity.
     */
    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, UserRegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        // The presenter field is only filled by the line above, so binding must come after
        // injection.
        bindPresenter(mUserRegistePresenter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_registe;
    }

    @Override
    protected void initView() {
        setTitle("用户注册");
        setDisplayHomeAsUpEnabled(true);
        mAgreeProtocol.setButtonDrawable(R.drawable.sr_check_bg);
        // setFlags replaces the paint's existing flags with the underline flag alone rather than
        // adding it to them.
        mUserProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        LoadingViewHelper helper = new LoadingViewHelper(mContext);
        helper.setReloadingListener(this);
        // Loading and error states are shown over root_contentt, and a retry reaches reLoading
        // because this activity was set as the helper's listener.
        bindLoadingView(helper, root_contentt, 0);
        // The view is bound before loading() so the presenter can already call back into this
        // screen.
        mUserRegistePresenter.bingView(this);
        mUserRegistePresenter.loading();
    }

    @OnClick(R.id.btn_register)
    void register() {
        mUserRegistePresenter.registe();
    }

    @OnClick(R.id.send_code)
    void sendCode() {
        mUserRegistePresenter.sendMessage();
    }

    /**
     * Each getter returns the field's text as typed, untrimmed; an empty field gives an empty
     * string.
     */
    @Override
    public String getPhoneNumber() {
        return mUserPhone.getText().toString();
    }

    @Override
    public String getPssword() {
        return mUserPassword.getText().toString();
    }

    @Override
    public String getRePassword() {
        return mUserRepassword.getText().toString();
    }

    @Override
    public String getCode() {
        return mUserYz.getText().toString();
    }

    @Override
    public boolean protocolCheck() {
        return mAgreeProtocol.isChecked();
    }

    @Override
    public void registeSuccess(String message) {
        // The message from the presenter goes to the result screen. Finishing afterwards keeps
        // Back from returning to the filled-in form.
        LoginResultActivity.startToActivity(mContext, "注册成功", message);
        finish();
    }

    /**
     * Lets the presenter change both the label and whether the send-code button accepts clicks in
     * one call.
     */
    @Override
    public void setCodeBtn(boolean enable, String text) {
        mSendCode.setText(text);
        mSendCode.setEnabled(enable);
    }

    /**
     * Called by the loading helper when a retry is requested; it repeats the load started in
     * initView.
     */
    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        mUserRegistePresenter.loading();
    }

    @OnClick(R.id.user_protocol)
    void userProtocol(){
        // The protocol page address is fixed here and opened in the in-app web screen.
        WebActivity.startToActivity(mContext, "http://courier.example/index.php?m=Index&c=Center&a=agreement&step=1");
    }
}
