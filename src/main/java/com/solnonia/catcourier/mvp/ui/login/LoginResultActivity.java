/*
 * Result screen whose title and description arrive as Intent extras put there by startToActivity,
 * with initView reading them back under the same keys. Its only button opens the login screen.
 */
package com.solnonia.catcourier.mvp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catdispatch.R;

public class LoginResultActivity extends ActivityEx {

    @BindView(R.id.result_describe) TextView mResultDescribe;

    private static final String INTENT_TITLE = "intent_title";
    /**
     * If the activity is started without these extras, getStringExtra returns null for both and
     * initView passes null to setText and setTitle.
     */
    private static final String INTENT_DESCRIBE = "intent_describe";

    public static void startToActivity(Context context,String title,String describe){

        Intent intent = new Intent(context,LoginResultActivity.class);
        intent.putExtra(INTENT_TITLE,title);
        intent.putExtra(INTENT_DESCRIBE,describe);

        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {

    }

    @Override
    protected void initView() {

        mResultDescribe.setText(getIntent().getStringExtra(INTENT_DESCRIBE));
        setTitle(getIntent().getStringExtra(INTENT_TITLE));
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_login_result;
    }

    @OnClick(R.id.login_btn)
    void login(){

        // This activity is not finished, so it stays on the back stack beneath the login screen.
        UserLoginActivity.startToActivity(mContext);
    }
}
