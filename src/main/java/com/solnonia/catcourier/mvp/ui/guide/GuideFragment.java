/*
 * One onboarding page that shows a single image and, on the last page, a button that leaves the
 * guide. getInstance stores the image resource and the end flag in the arguments Bundle. initView
 * reads both back, shows or hides the button, and sets the image. The two values are also written
 * to and read from saved instance state under the same keys. Tapping the button marks the guide as
 * seen, opens the login screen and closes the hosting activity.
 */
package com.solnonia.catcourier.mvp.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.FragmentEx;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.dagger.component.FragmentComponent;
import com.solnonia.catcourier.mvp.ui.login.UserLoginActivity;
import com.solnonia.catdispatch.R;

/**
 * 引导页
 */
public class GuideFragment extends FragmentEx {

    private static final String INTENT_ID_END = "intent_id_end";
    private static final String INTENT_IMAGE_RESOURCE = "intent_image_resource";

    public static GuideFragment getInstance(int imageResource, boolean isEnd) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_IMAGE_RESOURCE, imageResource);
        bundle.putBoolean(INTENT_ID_END, isEnd);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @BindView(R.id.guide_bg)
    ImageView mGuideBg;

    @BindView(R.id.now_use)
    ImageView mNowUse;

    private int mImageResource = 0;
    private boolean mIsEnd = false;

    @Override
    protected void injectFragment(FragmentComponent fragmentComponent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initView(View mainView) {
        // The arguments are read here, so the fragment must be created through getInstance.
        // Without them, getArguments returns null and this line throws.
        mImageResource = getArguments().getInt(INTENT_IMAGE_RESOURCE);
        mIsEnd = getArguments().getBoolean(INTENT_ID_END);
        if (mIsEnd) {
            mNowUse.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes up no layout space.
            mNowUse.setVisibility(View.GONE);
        }
        mGuideBg.setImageResource(mImageResource);
    }

    @Override
    protected void restoreInstance(Bundle savedInstanceState) {
        super.restoreInstance(savedInstanceState);
        // Restoring saved state sets the same values again under the same keys that the arguments
        // use.
        mImageResource = savedInstanceState.getInt(INTENT_IMAGE_RESOURCE);
        mIsEnd = savedInstanceState.getBoolean(INTENT_ID_END);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(INTENT_IMAGE_RESOURCE, mImageResource);
        outState.putBoolean(INTENT_ID_END, mIsEnd);
    }

    @OnClick(R.id.now_use)
    void nowUse() {
        // The guide flag is set to true in shared preferences before leaving for login.
        mSP.putBoolean(Constants.Shared.GUIDE_WELECOM, true);
        UserLoginActivity.startToActivity(mContext);
        // Finishing the host activity removes the guide from the back stack, so pressing back on
        // the login screen does not return to it.
        getActivity().finish();
    }
}
