/*
 * Screen where the user enters a detailed address, receiver name and phone, which are prefilled
 * from launch extras. startToActivity packs the three values into extras, and initView reads them
 * back into the fields. submit posts them as a ChooseAddressEvent on the default EventBus and then
 * closes the screen, but only when all three fields have text.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.eventbus.ChooseAddressEvent;
import com.solnonia.catdispatch.R;

import org.greenrobot.eventbus.EventBus;

public class ChooseAddressActivity extends ActivityEx {

    private static final String INTENT_ADDRESS = "intent_address";
    private static final String INTENT_USERNAME = "intent_username";
    private static final String INTENT_PHONE = "intent_phone";

    private String mIntentAddress;
    private String mUserName;
    private String mPhone;

    public static void startToActivity(Context context, String address, String username, String phone) {
        Intent intent = new Intent(context, ChooseAddressActivity.class);
        intent.putExtra(INTENT_ADDRESS, address);
        intent.putExtra(INTENT_PHONE, phone);
        intent.putExtra(INTENT_USERNAME, username);
        context.startActivity(intent);
    }

    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.receiver_name)
    EditText mReceiverName;
    @BindView(R.id.recycler_phone)
    EditText mRecyclerPhone;
    @BindView(R.id.submit)
    TextView mSubmit;

    /**
     * This screen has no injected fields, so the component is not used.
     */
    @Override
    protected void injectActivity(ActivityComponent activityComponent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_choose_address;
    }

    @Override
    protected void initView() {
        setTitle("请填写详细地址");
        setDisplayHomeAsUpEnabled(true);

        mIntentAddress = getIntent().getStringExtra(INTENT_ADDRESS);
        mUserName = getIntent().getStringExtra(INTENT_USERNAME);
        mPhone = getIntent().getStringExtra(INTENT_PHONE);
        // A null or empty address extra falls back to the app's stored detail address. An empty
        // name or phone leaves that field as the layout set it.
        if (TextUtils.isEmpty(mIntentAddress)) {
            mAddress.setText(findApp().getDetailAddress());
        } else {
            mAddress.setText(mIntentAddress);
        }
        if (!TextUtils.isEmpty(mUserName)) {
            mReceiverName.setText(mUserName);
        }
        if (!TextUtils.isEmpty(mPhone)) {
            mRecyclerPhone.setText(mPhone);
        }
    }

    @OnClick(R.id.submit)
    void submit() {
        // If any one field is empty, a toast is shown and the screen stays open without posting
        // anything.
        if (textEmpty(mAddress) || textEmpty(mReceiverName) || textEmpty(mRecyclerPhone)) {
            toastMessage("请将信息填写完整");
            return;
        }

        // Text is taken as typed, without trimming, so a field holding only spaces passes the
        // check above.
        EventBus.getDefault().post(new ChooseAddressEvent(mAddress.getText().toString(), mReceiverName.getText().toString(), mRecyclerPhone.getText().toString()));
        finish();
    }

    /**
     * True for null or zero-length text.
     */
    private boolean textEmpty(EditText textView) {
        if (TextUtils.isEmpty(textView.getText())) {
            return true;
        }
        return false;
    }
}
