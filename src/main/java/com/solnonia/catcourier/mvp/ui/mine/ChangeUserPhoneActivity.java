/*
 * Change-phone screen whose injected presenter loads the current number, sends a verification code
 * and submits the new number, reading and updating the form through this class. injectActivity
 * injects, binds the view and registers the presenter; initView starts loading. The presenter
 * fills in the number with setPhoneNumber, drives the send button through setSendEnable and
 * setSendText, and calls toReLogin to restart at login. On the first window focus the send
 * button's width is fixed at its measured size before its label is set.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.contractor.mine.ChangeUserPhoneContractor;
import com.solnonia.catcourier.mvp.presenter.mine.ChangeUserPhonePresenter;
import com.solnonia.catcourier.mvp.ui.login.UserLoginActivity;
import com.solnonia.catdispatch.R;

import javax.inject.Inject;

public class ChangeUserPhoneActivity extends ActivityEx implements ChangeUserPhoneContractor.IView {
    @BindView(R.id.user_phone_number)
    EditText mUserPhoneNumber;
    @BindView(R.id.send_message)
    TextView mSendMessage;
    @BindView(R.id.message_code)
    EditText mMessageCode;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(com.solnonia.library.R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Window focus can be gained many times, for example after a dialog closes, and this flag
     * limits the width fix to the first gain.
     */
    private boolean mIsFirstInit = true;
    @Inject
    ChangeUserPhonePresenter mChangeUserPhonePresenter;
    @BindView(R.id.new_phone)
    EditText mNewPhone;


    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, ChangeUserPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        mChangeUserPhonePresenter.bingView(this);
        bindPresenter(mChangeUserPhonePresenter);
    }



    @Override
    protected int initLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        setTitle("修改手机号");
        setDisplayHomeAsUpEnabled(true);
        mChangeUserPhonePresenter.loading();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus is ignored; only the first gain of focus runs the block.
        if (hasFocus && mIsFirstInit) {
            mIsFirstInit = false;
            // By first focus the button has been measured with its layout text; copying that width
            // into its layout params fixes the button at that width before the label is changed to
            // the send text.
            mSendMessage.getLayoutParams().width = mSendMessage.getMeasuredWidth();
            mSendMessage.setText("发送验证码");
        }
    }

    @OnClick(R.id.submit)
    void submit() {
       mChangeUserPhonePresenter.submit();
    }

    @OnClick(R.id.send_message)
    void sendMessage() {
       mChangeUserPhonePresenter.sendMessage();
    }

    @Override
    public String getPhoneNumber() {
        return mUserPhoneNumber.getText().toString();
    }

    /**
     * Lets the presenter fill in the current number.
     */
    @Override
    public void setPhoneNumber(String phoneN) {
        mUserPhoneNumber.setText(phoneN);
    }

    @Override
    public String getMessageCode() {
        return mMessageCode.getText().toString();
    }

    /**
     * Enabled state and label are set separately, so the presenter can change one without the
     * other.
     */
    @Override
    public void setSendEnable(boolean enable) {
        mSendMessage.setEnabled(enable);
    }

    @Override
    public void setSendText(String text) {
        mSendMessage.setText(text);
    }

    @Override
    public void toReLogin() {
        // NEW_TASK with CLEAR_TASK empties the task, so after re-login Back cannot return to this
        // screen.
        Intent intent = new Intent(this, UserLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Returned as typed, untrimmed; an empty field gives an empty string.
     */
    @Override
    public String getNewPhone() {
        return mNewPhone.getText().toString();
    }

}
