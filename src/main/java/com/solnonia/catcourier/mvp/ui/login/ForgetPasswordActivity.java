/*
 * Password-recovery screen that acts as the view of ForgetPasswordContractor, with the injected
 * ForgetPasswordPresenter doing the work. User actions (send code, submit, reload) go to the
 * presenter. The four text inputs are exposed through getters, and the presenter calls back
 * setCodeBtn to update the code button and toLogin to finish the flow. initView calls the
 * presenter, so it depends on injectActivity having already filled mForgetPasswordPresenter.
 */
package com.solnonia.catcourier.mvp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.contractor.login.ForgetPasswordContractor;
import com.solnonia.catcourier.mvp.presenter.login.ForgetPasswordPresenter;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catdispatch.R;

import javax.inject.Inject;

public class ForgetPasswordActivity extends ActivityEx implements ForgetPasswordContractor.IView,LoadingViewHelper.LoadingHelperListener{

    @BindView(R.id.user_phone) EditText mUserPhone;
    @BindView(R.id.send_message) TextView mSendMessage;
    @BindView(R.id.message_code) EditText mMessageCode;
    @BindView(R.id.password) EditText mPassword;
    @BindView(R.id.change_text_password) ImageView mChangeTextPassword;
    @BindView(R.id.repassword) EditText mRepassword;
    @BindView(R.id.change_text_repassword) ImageView mChangeTextRepassword;
    @BindView(R.id.password_back) TextView mPasswordBack;
    @BindView(R.id.content_root) ScrollView mContentRoot;
    @Inject ForgetPasswordPresenter mForgetPasswordPresenter;

    public static void startToActivity(Context context){
        Intent intent = new Intent(context,ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        // This assigns mForgetPasswordPresenter; both following calls would throw on a null
        // presenter if they came before it.
        activityComponent.injectActivity(this);
        bindPresenter(mForgetPasswordPresenter);
        mForgetPasswordPresenter.bingView(this);
    }

    @Override
    protected int initLayout()
    {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {

        setTitle("密码找回");
        // The helper reports reload requests back through reLoading, which repeats the same
        // loading() call made at the end of initView.
        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(mContext);
        loadingViewHelper.setReloadingListener(this);
        bindLoadingView(loadingViewHelper,mContentRoot,0);
        mForgetPasswordPresenter.loading();
    }

    @OnClick(R.id.password_back)
    void passwordBack(){
        // The password_back button triggers submission, not navigation.
        mForgetPasswordPresenter.submit();
    }

    @Override
    public String getPhoneNumber() {
        // Returns the raw text with no trimming; an empty field yields an empty string.
        return mUserPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return mMessageCode.getText().toString();
    }

    @Override
    public String getPassword() {
        return mPassword.getText().toString();
    }

    @Override
    public String getRePassword() {
        return mRepassword.getText().toString();
    }

    @OnClick(R.id.send_message)
    void sendMessage(){
        mForgetPasswordPresenter.sendMessage();
    }

    @Override
    public void setCodeBtn(boolean enable,String text) {
        // Enabled state and label are always set together, so the button never shows a label from
        // an earlier state.
        mSendMessage.setEnabled(enable);
        mSendMessage.setText(text);
    }

    @Override
    public void toLogin(String message) {

        // The result screen gets a fixed title plus the presenter's message as its description;
        // finish removes this form so Back does not return to it.
        LoginResultActivity.startToActivity(mContext,"密码已找回",message);
        finish();
    }

    @OnClick(R.id.change_text_password)
    void changePassword(){

        // The icon's selected state records whether the password is visible. Starting unselected,
        // a click sets plain text and marks it selected. The next click restores password masking
        // and clears the selection.
        if(mChangeTextPassword.isSelected())
        {
            mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        else
        {

            mPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the current
        // text.
        mPassword.setSelection(mPassword.getText().length());
        mChangeTextPassword.setSelected(!mChangeTextPassword.isSelected());
    }

    @OnClick(R.id.change_text_repassword)
    void changeRePassword(){

        // Same show/hide toggle as changePassword, applied to the repeat field with its own icon.
        if(mChangeTextRepassword.isSelected())
        {
            mRepassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        else
        {

            mRepassword.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        mRepassword.setSelection(mRepassword.getText().length());
        mChangeTextRepassword.setSelected(!mChangeTextRepassword.isSelected());
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        mForgetPasswordPresenter.loading();
    }
}
