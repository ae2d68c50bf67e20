/*
 * Shows the courier's health-certificate state inside one container. initView attaches a loading
 * overlay to the container and starts the load. The answer arrives through the view contract as
 * changeToDoVerify, which swaps in the submission form, or changeToResult, which swaps in the
 * result page. Each swap replaces whatever fragment was in the container before.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.contractor.mine.HealthContractor;
import com.solnonia.catcourier.mvp.model.mine.HealthBean;
import com.solnonia.catcourier.mvp.presenter.mine.HealthPresenter;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catdispatch.R;

import javax.inject.Inject;

/**
 * 健康证: loads the certificate status, then shows the result page or the submission form.
 */
public class HealthActivity extends ActivityEx implements HealthContractor.IView, LoadingViewHelper.LoadingHelperListener {
    @BindView(R.id.health_content_fragment)
    FrameLayout mHealthContentFragment;
    @Inject
    HealthPresenter mHealthPresenter;

    /**
     * Set while the form is shown. It picks the photo through this activity, so the picker's
     * result is handed on to it.
     */
    private HealthDoVerifyFragment mHealthDoVerifyFragment;

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, HealthActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        // Runs after injection, since bindPresenter and bingView use the injected presenter, which
        // is null before.
        bindPresenter(mHealthPresenter);
        mHealthPresenter.bingView(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_health;
    }

    @Override
    protected void initView() {
        setTitle("健康证");
        setDisplayHomeAsUpEnabled(true);

        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(mContext);
        loadingViewHelper.setReloadingListener(this);
        bindLoadingView(loadingViewHelper, mHealthContentFragment, 0);

        mHealthPresenter.loading();
    }

    @Override
    public void changeToDoVerify(HealthBean.CenterVerifyHealthResponse.Data data) {
        // A fresh form on each call, seeded with the loaded data.
        mHealthDoVerifyFragment = HealthDoVerifyFragment.getInstance();
        mHealthDoVerifyFragment.setHealthData(data);
        // commitAllowingStateLoss lets the swap happen even after onSaveInstanceState, at the cost
        // that the change can be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.health_content_fragment, mHealthDoVerifyFragment).commitAllowingStateLoss();
    }

    @Override
    public void changeToResult(HealthBean.CenterVerifyHealthResponse.Data data) {
        // Cleared so that a later picker result is not routed to a form that is no longer shown.
        mHealthDoVerifyFragment = null;
        HealthResultFragment healthResultFragment = HealthResultFragment.getInstance();
        healthResultFragment.setHealthData(data);
        getSupportFragmentManager().beginTransaction().replace(R.id.health_content_fragment, healthResultFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super still runs first, so FragmentActivity keeps its own dispatch of results to
        // fragments that started requests themselves.
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment started the picker with this activity as the context, so the result
        // arrives here and not at the fragment.
        if (mHealthDoVerifyFragment != null) {
            mHealthDoVerifyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        // A retry from the loading overlay repeats the same initial load.
        mHealthPresenter.loading();
    }
}
