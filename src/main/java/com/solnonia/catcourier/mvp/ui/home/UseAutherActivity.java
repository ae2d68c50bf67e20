/*
 * Shows a form for a real name, an ID number and two photos, and exchanges its values with
 * UseAutherPresenter through the UseAutherContractor.IView getters and setters. injectActivity
 * injects the presenter and binds it to this view. initView sizes the image slots, ticks the
 * agreement box and starts the presenter's loading, and reLoading repeats that load. Photos picked
 * in the image picker come back through onActivityResult into two lists that the getters read.
 * Setters called by the presenter replace those lists with a single given value instead.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.contractor.home.UseAutherContractor;
import com.solnonia.catcourier.mvp.presenter.home.UseAutherPresenter;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catdispatch.R;
import com.solnonia.imagepacker.LocalImageActivity;
import com.solnonia.imagepacker.picasso.GlideUtils;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class UseAutherActivity extends ActivityEx implements UseAutherContractor.IView, LoadingViewHelper.LoadingHelperListener {


    @BindView(R.id.example_persion_take)
    ImageView mExamplePersionTake;
    @BindView(R.id.persion_take)
    ImageView mPersionTake;
    @BindView(R.id.example_persion_id)
    ImageView mExamplePersionId;
    @BindView(R.id.persion_id)
    ImageView mPersionId;
    @BindView(R.id.cat_protocol)
    TextView mCatProtocol;
    @BindView(R.id.worker_protocol)
    TextView mWorkerProtocol;

    @BindView(R.id.protocol_check)
    AppCompatCheckBox mProtocolCheck;
    @BindView(R.id.real_name)
    EditText mRealName;
    @BindView(R.id.id_card_number)
    EditText mIdCardNumber;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.failure_message)
    TextView mFailureMessage;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;



    /**
     * Request codes that onActivityResult uses to tell which image slot a picker result belongs
     * to.
     */
    private static final int CODE_TAKE_PHOTO = 100;
    private static final int CODE_ID_PHOTO = 101;

    @Inject
    UseAutherPresenter mUseAutherPresenter;

    /**
     * The setters keep exactly one entry, while onActivityResult copies whatever the picker
     * returns; only the first entry is read or shown. Both lists are created in initView, so they
     * exist only after it runs.
     */
    private ArrayList<String> mTakeImage;
    private ArrayList<String> mUserIDPhoto;

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, UseAutherActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        bindPresenter(mUseAutherPresenter);
        mUseAutherPresenter.bingView(this);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_auther_info;
    }

    @Override
    protected void initView() {
        setTitle("身份验证");
        setDisplayHomeAsUpEnabled(true);

        // Example: a width of 1080 px and a 30 px margin give 1080 - 90 = 990, times 9 = 8910,
        // divided by 32 = 278 px. That is half the remaining width scaled by 9/16. The cast
        // truncates the float before the integer multiply and divide.
        int width = getResources().getDisplayMetrics().widthPixels;
        int imgetHieght = (int) (width - 3 * getResources().getDimension(R.dimen.common_margin)) * 9 / 32;
        mExamplePersionTake.getLayoutParams().height = imgetHieght;
        mPersionTake.getLayoutParams().height = imgetHieght;
        mExamplePersionId.getLayoutParams().height = imgetHieght;
        mPersionId.getLayoutParams().height = imgetHieght;

        mCatProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mWorkerProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The box starts ticked, and getUserChecked reports its current state to the presenter.
        mProtocolCheck.setButtonDrawable(R.drawable.sr_cycler_check);
        mProtocolCheck.setChecked(true);

        mTakeImage = new ArrayList<>();
        mUserIDPhoto = new ArrayList<>();

        // Registered as the reload listener, so a retry ends in reLoading, which calls loading
        // again.
        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(mContext);
        loadingViewHelper.setReloadingListener(this);
        bindLoadingView(loadingViewHelper, mScrollView,0);
        mUseAutherPresenter.loading();

    }


    @OnClick(R.id.persion_take)
    void chooseTake() {
        LocalImageActivity.startForResult(mContext, CODE_TAKE_PHOTO, 1, new ArrayList<String>());
    }

    @OnClick(R.id.persion_id)
    void choosePersionId() {
        LocalImageActivity.startForResult(mContext, CODE_ID_PHOTO, 1, new ArrayList<String>());
    }


    @OnClick(R.id.submit)
    void submit() {
        mUseAutherPresenter.submit();
    }

    @Override
    public String getUserRealName() {
        return mRealName.getText().toString();
    }

    @Override
    public void setUserRealName(String RealName) {
        mRealName.setText(RealName);
    }

    @Override
    public String getUserID() {
        return mIdCardNumber.getText().toString();
    }


    @Override
    public void setUserID(String ID) {
        mIdCardNumber.setText(ID);
    }

    @Override
    public String getUserTakePhoto() {
        // Returns null rather than an empty string when no photo has been picked or set.
        return mTakeImage.size() == 0 ? null : mTakeImage.get(0);
    }

    @Override
    public void setTakePhoto(String photo) {
        // Replaces any picked file with the given value and loads it through GlideUtils, so the
        // getter then returns this value instead of a local path.
        mTakeImage.clear();
        mTakeImage.add(photo);
        GlideUtils.loadUrlImage(mPersionTake, photo);
    }

    @Override
    public String getUserIDPhoto() {
        return mUserIDPhoto.size() == 0 ? null : mUserIDPhoto.get(0);
    }


    @Override
    public void setUserIDPhoto(String photo) {
        mUserIDPhoto.clear();
        mUserIDPhoto.add(photo);
        GlideUtils.loadUrlImage(mPersionId, photo);
    }

    @Override
    public boolean getUserChecked() {
        return mProtocolCheck.isChecked();
    }

    @Override
    public void setFailureMessage(String failureMessage) {
        // Made visible here, and nothing in this class hides it again.
        mFailureMessage.setText(failureMessage);
        mFailureMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current photo untouched. The paths are read from the "data"
        // extra, and the first one is shown from the local file.
        if (resultCode == RESULT_OK) {
            ArrayList<String> chooseImage = data.getStringArrayListExtra("data");

            if (requestCode == CODE_TAKE_PHOTO) {
                mTakeImage.clear();
                mTakeImage.addAll(chooseImage);
                Glide.with(mContext).load(new File(chooseImage.get(0))).into(mPersionTake);
            } else if (requestCode == CODE_ID_PHOTO) {
                mUserIDPhoto.clear();
                mUserIDPhoto.addAll(chooseImage);
                Glide.with(mContext).load(new File(chooseImage.get(0))).into(mPersionId);
            }
        }
    }

    @OnClick(R.id.cat_protocol)
    void catProtocol() {
        WebActivity.startToActivity(mContext, "http://portal.example/agreement.php?m=Index&c=Center&a=agreement&step=2");
    }

    @OnClick(R.id.worker_protocol)
    void workProtocol() {
        WebActivity.startToActivity(mContext, "http://portal.example/agreement.php?m=Index&c=Center&a=agreement&step=3");

    }


    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        mUseAutherPresenter.loading();
    }

}
