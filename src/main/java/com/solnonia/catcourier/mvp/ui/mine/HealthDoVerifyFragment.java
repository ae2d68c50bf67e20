/*
 * Collects a health card date and one photo of the card, then leaves submission to the injected
 * presenter. The presenter reads the inputs back through getHealthDateTime, getHealthPath and
 * getHealthData, and reports problems through setErrorMessage. The photo path comes back from the
 * image picker in onActivityResult. The date is held both as the label string and as year, month
 * and day, so the picker dialog reopens on the last choice. The presenter is bound in
 * injectFragment and started with loading at the end of initView.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solnonia.catcourier.base.FragmentEx;
import com.solnonia.catcourier.dagger.component.FragmentComponent;
import com.solnonia.catcourier.mvp.contractor.mine.HealthDoVerifyContractor;
import com.solnonia.catcourier.mvp.model.mine.HealthBean;
import com.solnonia.catcourier.mvp.presenter.mine.HealthDoVerifyPresenter;
import com.solnonia.catdispatch.R;
import com.solnonia.imagepacker.LocalImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class HealthDoVerifyFragment extends FragmentEx implements HealthDoVerifyContractor.IView {

    /**
     * Request code that onActivityResult checks to recognise the photo picker's result.
     */
    private static final int CODE_HEALTH_PHOTO = 100;
    private static final String INTENT_HEALTH_DATA = "intent_health_data";

    @BindView(R.id.card_date)
    TextView mCardDate;
    @BindView(R.id.choose_date)
    LinearLayout mChooseDate;
    @BindView(R.id.example_health_card)
    ImageView mExampleHealthCard;
    @BindView(R.id.health_card)
    ImageView mHealthCard;
    @BindView(R.id.error_message)
    TextView mErrorMessage;
    @BindView(R.id.submit)
    TextView mSubmit;
    @Inject
    HealthDoVerifyPresenter mHealthDoVerifyPresenter;

    /**
     * Passed to the picker as the current selection and replaced as a whole on each result; only
     * its first entry is ever read.
     */
    private ArrayList<String> mHealthImages;
    /**
     * Seeds for the date dialog; the month is zero-based, as Calendar and DatePicker use it.
     */
    private int mCurrentYear;
    private int mCurrentMonth;
    private int mCurrentDay;
    private String mCardDateTime;
    private HealthBean.CenterVerifyHealthResponse.Data healthData;

    public static HealthDoVerifyFragment getInstance() {
        return new HealthDoVerifyFragment();
    }

    public void setHealthData(HealthBean.CenterVerifyHealthResponse.Data healthData) {
        this.healthData = healthData;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_health_auther;
    }

    @Override
    protected void initView(View view) {

        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The cast truncates the float width first, then integer maths applies: a width of 1080 px
        // with a 16 px margin gives (1080 - 48) * 9 / 32 = 9288 / 32 = 290 px.
        int imgetHieght = (int) (widthPixels - getResources().getDimension(com.solnonia.library.R.dimen.common_margin) * 3) * 9 / 32;

        mExampleHealthCard.getLayoutParams().height = imgetHieght;
        mHealthCard.getLayoutParams().height = imgetHieght;

        mHealthImages = new ArrayList<>();

        // Until the user picks a date, the dialog opens on today.
        Calendar date = Calendar.getInstance();
        mCurrentYear = date.get(Calendar.YEAR);
        mCurrentMonth = date.get(Calendar.MONTH);
        mCurrentDay = date.get(Calendar.DAY_OF_MONTH);

        mHealthDoVerifyPresenter.loading();
    }

    @OnClick(R.id.health_card)
    void healthCard() {
        LocalImageActivity.startForResult(mContext, CODE_HEALTH_PHOTO, 1, mHealthImages);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the previous photo and preview untouched.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> chooseImage = data.getStringArrayListExtra("data");
            if (requestCode == CODE_HEALTH_PHOTO) {
                mHealthImages.clear();
                mHealthImages.addAll(chooseImage);

                // The first chosen path is shown straight from local storage in the card view.
                Glide.with(mContext).load(new File(chooseImage.get(0))).into(mHealthCard);
            }
        }
    }

    @OnClick(R.id.choose_date)
    void chooseDate() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            // DatePicker months are zero-based, hence the +1; month and day are not zero-padded,
            // so month index 2 and day 5 end in "-3-5".
            mCardDateTime = year + "-" + (month + 1) + "-" + dayOfMonth;
            mCardDate.setText(mCardDateTime);

            // The choice is remembered so the next dialog opens on it.
            mCurrentYear = year;
            mCurrentMonth = month;
            mCurrentDay = dayOfMonth;
        }, mCurrentYear, mCurrentMonth, mCurrentDay);
        datePickerDialog.show();
    }

    @Override
    protected void injectFragment(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);

        mHealthDoVerifyPresenter.bingView(this);
        bindPresenter(mHealthDoVerifyPresenter);
    }

    @Override
    public HealthBean.CenterVerifyHealthResponse.Data getHealthData() {
        return this.healthData;
    }

    @Override
    public String getHealthDateTime() {
        // The date shown in the label: set by setHealthDateTime or picked in the dialog.
        return mCardDateTime;
    }

    @Override
    public void setHealthDateTime(String time) {
        // Only the label and string change here; the dialog's year, month and day seeds keep their
        // previous values.
        mCardDateTime = time;
        mCardDate.setText(time);
    }

    @Override
    public String getHealthPath() {
        // An empty string means no photo has been picked yet.
        return mHealthImages.size() == 0 ? "" : mHealthImages.get(0);
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        // The error view is made visible on the first message and nothing in this class hides it
        // again.
        mErrorMessage.setVisibility(View.VISIBLE);
        mErrorMessage.setText(errorMessage);
    }

    @OnClick(R.id.submit)
    void submit() {
        mHealthDoVerifyPresenter.submit();
    }
}
