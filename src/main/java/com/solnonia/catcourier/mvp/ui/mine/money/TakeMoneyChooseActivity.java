/*
 * Screen where the user picks one of two withdrawal targets, enters an amount and submits it; it
 * acts as the view for TakeMonyChoosePresenter. The presenter reads getPrice and getChoose, then
 * calls back into setMoney, setMessage, showConformDialog and toEditBank. Confirming the dialog
 * calls doSubmit. The two check boxes work as a single choice: the boxes themselves are not
 * clickable, and tapping either row clears both before checking its own. initView, update and
 * reLoading all start the same presenter loading call.
 */
package com.solnonia.catcourier.mvp.ui.mine.money;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.contractor.mine.money.TakeMoneyChooseContractor;
import com.solnonia.catcourier.mvp.presenter.mine.money.TakeMonyChoosePresenter;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catdispatch.R;
import com.solnonia.library.widget.dialog.MessageInfoDialog;

import javax.inject.Inject;

/**
 * 支付宝或银行卡提现页面
 */
public class TakeMoneyChooseActivity extends ActivityEx implements TakeMoneyChooseContractor.IView, LoadingViewHelper.LoadingHelperListener {

    /**
     * The screen needs no extras; its balance and message come from the presenter once loading
     * completes.
     */
    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, TakeMoneyChooseActivity.class);
        context.startActivity(intent);
    }

    @Inject
    TakeMonyChoosePresenter mTakeMonyChoosePresenter;

    @BindView(R.id.money_left)
    TextView mMoneyLeft;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.alipy_take)
    AppCompatCheckBox mAlipyTake;
    @BindView(R.id.alipy_take_layer)
    LinearLayout mAlipyTakeLayer;
    @BindView(R.id.union_take)
    AppCompatCheckBox mUnionTake;
    @BindView(R.id.union_take_layer)
    LinearLayout mUnionTakeLayer;
    @BindView(R.id.content_root)
    ScrollView mContentRoot;
    @BindView(R.id.take_money_number)
    EditText mTakeMoneyNumber;
    @BindView(R.id.submit_require)
    TextView mSubmitRequire;

    @Override
    protected int initLayout() {
        return R.layout.activity_take_money_choose;
    }

    @Override
    protected void initView() {
        setTitle("会员提现");

        // The boxes only display the state; taps go to the enclosing layer rows, whose handlers
        // keep exactly one box checked.
        mAlipyTake.setButtonDrawable(R.drawable.sr_round_check);
        mAlipyTake.setClickable(false);

        mUnionTake.setButtonDrawable(R.drawable.sr_round_check);
        mUnionTake.setClickable(false);

        // union_take is the default choice, so getChoose returns "0" until the alipy_take_layer
        // row is tapped.
        mUnionTake.setChecked(true);


        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(this);
        loadingViewHelper.setReloadingListener(this);
        bindLoadingView(loadingViewHelper, mContentRoot, 0);
        // Needs mTakeMonyChoosePresenter to be already injected; injectActivity sets it and binds
        // this view to it.
        mTakeMonyChoosePresenter.loading();
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);

        // bingView gives the presenter this IView before bindPresenter hands the presenter to the
        // base activity.
        mTakeMonyChoosePresenter.bingView(this);
        bindPresenter(mTakeMonyChoosePresenter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item ids 0, 1 and 2 are what onOptionsItemSelected dispatches on, so keep both
        // places in step. SHOW_AS_ACTION_NEVER leaves all three items in the overflow menu.
        MenuItem collectionItem = menu.add(Menu.NONE, 0, Menu.NONE, "编辑账户");
        MenuItem take = menu.add(Menu.NONE, 1, Menu.NONE, "提现记录");
        MenuItem detail = menu.add(Menu.NONE, 2, Menu.NONE, "资金变动");
        collectionItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        take.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        detail.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }

    @Override
    protected void update() {
        super.update();
        // Re-runs the same load as the first display, so the balance and message are fetched
        // again.
        mTakeMonyChoosePresenter.loading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            mTakeMonyChoosePresenter.toEditBank();//编辑账户
        } else if (item.getItemId() == 1) {
            TakeMoneyHistoryActivity.startToActivity(mContext);//提现记录
        } else if (item.getItemId() == 2) {//资金变动
            UserMoneyDetailsActivity.startToActivity(mContext);
        }
        // super runs for every item, including the three handled above, and its result is what
        // this method returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setMessage(String message) {
        mTips.setText(message);
    }

    @Override
    public String getPrice() {
        return mTakeMoneyNumber.getText().toString();
    }

    @Override
    public String getChoose() {
        // "1" means alipy_take is checked. Because the rows keep exactly one box checked, "0"
        // means union_take.
        return mAlipyTake.isChecked() ? "1" : "0";
    }

    @Override
    public void setMoney(String moeny) {
        mMoneyLeft.setText(moeny);
    }

    @OnClick(R.id.alipy_take_layer)
    void alipyTake() {
        setNormal();
        mAlipyTake.setChecked(true);
    }

    @OnClick(R.id.union_take_layer)
    void unionTake() {
        setNormal();
        mUnionTake.setChecked(true);
    }

    /**
     * Clearing both boxes before one is checked keeps the pair mutually exclusive, whichever row
     * is tapped.
     */
    private void setNormal() {
        mAlipyTake.setChecked(false);
        mUnionTake.setChecked(false);
    }

    @OnClick(R.id.submit_require)
    void check() {
        // The presenter decides whether to submit; the actual submission only happens through
        // showConformDialog's callback.
        mTakeMonyChoosePresenter.check();
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        mTakeMonyChoosePresenter.loading();
    }

    @Override
    public void showConformDialog(String message) {
        MessageInfoDialog messageInfoDialog = new MessageInfoDialog(mContext);
        messageInfoDialog.setTitle("提醒");
        messageInfoDialog.setButtonTitle("确认提现", "暂不提现");
        messageInfoDialog.setMessage(message);
        // doSubmit is started before dismiss, so the submission begins while the dialog is still
        // showing.
        messageInfoDialog.setDialogButtonClick(dialog -> {
            mTakeMonyChoosePresenter.doSubmit();
            dialog.dismiss();
        });
        messageInfoDialog.show();
    }

    @Override
    public void toEditBank(Parcelable parcelable) {
        // The Parcelable from the presenter is passed on unchanged to the account-info screen.
        TakeMoneyAccountInfoActivity.startToActivity(mContext, parcelable);
    }
}
