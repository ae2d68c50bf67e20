/*
 * Base fragment that mirrors ActivityEx. bindView binds ButterKnife to the root view, builds a
 * FragmentComponent from the host application's AppComponent, passes it to injectFragment and
 * registers with EventBus. UpdateEvents naming this fragment's simple class run update().
 * onDestroy undoes the registration, releases the view binding and cancels the presenter's
 * subscriptions.
 */
package com.solnonia.catcourier.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnonia.catcourier.BaApp;
import com.solnonia.catcourier.dagger.component.DaggerFragmentComponent;
import com.solnonia.catcourier.dagger.component.FragmentComponent;
import com.solnonia.catcourier.eventbus.UpdateEvent;
import com.solnonia.catcourier.widget.refresh.base.RefreshLayout;
import com.solnonia.library.base.BaFragment;
import com.solnonia.library.widget.dialog.MessageInfoDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class FragmentEx extends BaFragment implements BaseViewEx {
    private BasePresenter mBasePresenter;

    private Unbinder mButter;
    private RefreshLayout mRefreshView;

    @Override
    protected void bindView(View rootView) {
        super.bindView(rootView);
        mButter = ButterKnife.bind(this, rootView);
        initInject();
        EventBus.getDefault().register(this);
    }

    private void initInject() {
        // Unlike ActivityEx, no module is supplied here; findApp goes through getActivity(), so
        // the fragment must be attached when this runs.
        FragmentComponent fragmentComponent = DaggerFragmentComponent.builder().appComponent(findApp().
                getAppComponent()).build();
        injectFragment(fragmentComponent);
    }

    protected abstract void injectFragment(FragmentComponent fragmentComponent);

    @Subscribe
    public void onEvent(UpdateEvent upDataEvent) {
        // Matching is by simple name only, so two fragment classes with the same simple name in
        // different packages both react to the same event.
        if (upDataEvent.isMine(getClass().getSimpleName())) {
            update();
        }
    }

    protected void update() {

    }

    protected void bindPresenter(BasePresenter basePresenter) {
        mBasePresenter = basePresenter;
    }

    /**
     * The cast requires the host activity to extend ActivityEx; finishView depends on it.
     */
    protected ActivityEx getParentActivity() {
        return (ActivityEx) getActivity();
    }

    @Override
    public void onDestroy() {
        // The superclass runs first here, the reverse of ActivityEx, which releases its presenter
        // before calling super.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mButter.unbind();
        if (mBasePresenter != null) {
            mBasePresenter.unBindView();
        }
    }

    @Override
    public BaApp findApp() {
        return (BaApp) getActivity().getApplication();
    }

    @Override
    public void finishView() {
        // Finishing from a fragment closes the whole host activity.
        getParentActivity().finish();
    }

    @Override
    public void showMessDialog(String title, String msg, String leftTitle, String rightTitle, MessageInfoDialog.DialogButtonClick dialogButtonClick){
        MessageInfoDialog messageInfoDialg = new MessageInfoDialog(mContext);
        messageInfoDialg.setTitle(title);
        messageInfoDialg.setMessage(msg);
        messageInfoDialg.setButtonTitle(rightTitle,leftTitle);
        messageInfoDialg.setDialogButtonClick(dialogButtonClick);
        messageInfoDialg.show();
    }
}
