/*
 * Fragment that shows an authentication message and a submit button, with the logic in an injected
 * HomeAutherPresenter. injectFragment injects and binds the presenter, initView asks it to load,
 * and a submit click forwards to checkAuther. The contract methods setAutherMessage,
 * setSubmitBtnMessage and toAuther let the presenter side update the text or open
 * UseAutherActivity. The status integer set from outside survives recreation through the
 * saved-state bundle and is reported by getAutherStatus.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.FragmentEx;
import com.solnonia.catcourier.dagger.component.FragmentComponent;
import com.solnonia.catcourier.mvp.contractor.home.HomeAutherContractor;
import com.solnonia.catcourier.mvp.presenter.home.HomeAutherPresenter;
import com.solnonia.catdispatch.R;

import javax.inject.Inject;

public class HomeAutherFragment extends FragmentEx implements HomeAutherContractor.IView {

    @BindView(R.id.auther_message)
    TextView mAutherMessage;
    @BindView(R.id.check_auther)
    LinearLayout mCheckAuther;
    @BindView(R.id.submit_auther)
    TextView mSubmitAuther;

    @Inject
    HomeAutherPresenter mHomeAutherPresenter;

    /**
     * -1 means no status has been set, and it is also the fallback when a restored bundle lacks
     * the key.
     */
    private int mCurrentStatus = -1;
    private static final String DATA_CURRENT_STATUS = "data_current_status";

    @Override
    protected void injectFragment(FragmentComponent fragmentComponent) {
        // Injection must come first, because the presenter field is null until then and the next
        // line dereferences it.
        fragmentComponent.inject(this);
        mHomeAutherPresenter.bingView(this);
        bindPresenter(mHomeAutherPresenter);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_home_auther;
    }

    @Override
    protected void initView(View convertView) {
        mHomeAutherPresenter.loading();
    }

    public void setCurrentStatus(int currentStatus){
        mCurrentStatus = currentStatus;
        // Before injectFragment has run, the presenter is null, so only the status is stored and
        // no load starts here.
        if(mHomeAutherPresenter!= null){
            mHomeAutherPresenter.loading();
        }
    }

    @OnClick(R.id.submit_auther)
    void auther(){
        mHomeAutherPresenter.checkAuther();
    }

    @Override
    protected void restoreInstance(Bundle bundle) {
        super.restoreInstance(bundle);
        mCurrentStatus = bundle.getInt(DATA_CURRENT_STATUS,-1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(DATA_CURRENT_STATUS,mCurrentStatus);
    }

    @Override
    public void setAutherMessage(String message) {
        mAutherMessage.setText(message);
    }

    @Override
    public int getAutherStatus() {
        return mCurrentStatus;
    }

    @Override
    public void setSubmitBtnMessage(String message) {
        mSubmitAuther.setText(message);
    }

    @Override
    public void toAuther() {
        UseAutherActivity.startToActivity(mContext);
    }
}
