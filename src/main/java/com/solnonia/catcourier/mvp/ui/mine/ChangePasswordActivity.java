/*
 * Change-password screen that passes the three password fields to an injected presenter as plain
 * strings and sends the button click to its submit. The presenter is injected, given this view and
 * bound, all in injectActivity; initView only sets the title and up navigation. When the presenter
 * calls toLogin, the app restarts at the login screen on an empty task.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.contractor.mine.ChangePasswordContractor;
import com.solnonia.catcourier.mvp.presenter.mine.ChangePasswordPresenter;
import com.solnonia.catcourier.mvp.ui.login.UserLoginActivity;
import com.solnonia.catdispatch.R;

import javax.inject.Inject;

public class ChangePasswordActivity extends ActivityEx implements ChangePasswordContractor.IView {
    @Inject
    ChangePasswordPresenter mChangePasswordPresenter;
    @BindView(R.id.old_pwd)
    EditText mOldPwd;
    @BindView(R.id.new_pwd)
    EditText mNewPwd;
    @BindView(R.id.re_new_pwd)
    EditText mReNewPwd;
    @BindView(R.id.btn_change_password)
    TextView mBtnChangePassword;

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        // The presenter field is null until the line above runs, so it must be bound here, after
        // injection.
        mChangePasswordPresenter.bingView(this);
        bindPresenter(mChangePasswordPresenter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        setTitle("修改密码");
        setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The text is returned as typed, untrimmed, and the two new-password fields are not compared
     * here.
     */
    @Override
    public String getOlderPassword() {
        return mOldPwd.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return mNewPwd.getText().toString();
    }

    @Override
    public String getReNewPassword() {
        return mReNewPwd.getText().toString();
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent(mContext, UserLoginActivity.class);
        // CLEAR_TASK works only together with NEW_TASK; it finishes every activity in the task,
        // this one included, so Back cannot return to screens opened before the change.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    @OnClick(R.id.btn_change_password)
    void changePassword() {
        mChangePasswordPresenter.submit();
    }
}
