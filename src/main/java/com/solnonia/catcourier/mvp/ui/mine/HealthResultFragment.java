/*
 * Shows a health card that was already submitted: a status memo, the creation time, the card date
 * and the card image. Whoever creates the fragment stores the record with setHealthData. The
 * injected presenter reads it back through getHealthData once loading starts in initView, and
 * pushes display values through the four setters. Because getInstance passes no arguments, the
 * record lives only in the field and not in fragment arguments.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solnonia.catcourier.base.FragmentEx;
import com.solnonia.catcourier.dagger.component.FragmentComponent;
import com.solnonia.catcourier.mvp.contractor.mine.HealthResultContractor;
import com.solnonia.catcourier.mvp.model.mine.HealthBean;
import com.solnonia.catcourier.mvp.presenter.mine.HealthResultPresenter;
import com.solnonia.catdispatch.R;
import com.solnonia.imagepacker.picasso.GlideUtils;

import javax.inject.Inject;

public class HealthResultFragment extends FragmentEx implements HealthResultContractor.IView {

    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.create_time)
    TextView mCreateTime;
    @BindView(R.id.health_time)
    TextView mHealthTime;
    @BindView(R.id.health_image)
    ImageView mHealthImage;

    private static final String INTENT_HEALTH_DATA = "intent_health_data";

    @Inject
    HealthResultPresenter mHealthResultPresenter;

    private HealthBean.CenterVerifyHealthResponse.Data healthData;

    public static HealthResultFragment getInstance() {
        return new HealthResultFragment();
    }

    public void setHealthData(HealthBean.CenterVerifyHealthResponse.Data healthData) {
        this.healthData = healthData;
    }

    @Override
    protected void injectFragment(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);

        // Binds the presenter to this view before it is registered with the base class, so its
        // view callbacks have a target.
        mHealthResultPresenter.bingView(this);
        bindPresenter(mHealthResultPresenter);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_health_result;
    }

    @Override
    protected void initView(View view) {

        // The image is a square half the screen width; a 1080 px wide screen gives 540 by 540 px.
        mHealthImage.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / 2;
        mHealthImage.getLayoutParams().height =getResources().getDisplayMetrics().widthPixels / 2;

        // Starts the presenter after the image size is set, so any image it loads gets the final
        // dimensions.
        mHealthResultPresenter.loading();
    }

    @Override
    public HealthBean.CenterVerifyHealthResponse.Data getHealthData() {
        return this.healthData;
    }

    @Override
    public void setHealthTime(String time) {
        mHealthTime.setText(time);
    }

    @Override
    public void setHealthCreateTime(String time) {
        mCreateTime.setText(time);
    }

    @Override
    public void setHealthImage(String image) {
        // Loading the image from the string is left to GlideUtils.
        GlideUtils.loadUrlImage(mHealthImage, image);
    }

    @Override
    public void setMemo(String memo) {
        // The memo text is shown in the status view.
        mStatus.setText(memo);
    }
}
