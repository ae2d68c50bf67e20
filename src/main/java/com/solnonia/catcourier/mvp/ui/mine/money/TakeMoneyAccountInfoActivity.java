/*
 * Lets the user edit bank and Alipay account details and submit them with an SMS code. initView
 * fills the form from the Parcelable passed through startToActivity and shows either a bank-name
 * spinner or a free-text bank name, depending on whether the bank list is empty. It also draws a
 * small addition puzzle and fetches a token u through findU. getCode checks the puzzle answer,
 * starts a 60-second countdown and requests an SMS, sending u and then replacing it with the token
 * in the reply. doSubmit validates the bank and Alipay groups and sends the edit; on success it
 * posts an UpdateEvent named after TakeMoneyChooseActivity and closes.
 */
package com.solnonia.catcourier.mvp.ui.mine.money;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.eventbus.UpdateEvent;
import com.solnonia.catcourier.mvp.contractor.mine.money.TakeMoneyAccountInfoContractor;
import com.solnonia.catcourier.mvp.model.login.SendMessageBean;
import com.solnonia.catcourier.mvp.model.mine.money.UserBankInfoBean;
import com.solnonia.catcourier.mvp.model.mine.money.UserEditBankBean;
import com.solnonia.catcourier.mvp.presenter.mine.money.TakeMoneyAccountInfoPresenter;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catdispatch.R;

import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TakeMoneyAccountInfoActivity extends ActivityEx implements TakeMoneyAccountInfoContractor.IView, LoadingViewHelper.LoadingHelperListener {

    private static final String INTENT_DATA = "intent_data";

    /**
     * The Parcelable must be a UserBankInfoBean.UserBankInfoResponse.Data. initView reads it back
     * under the same key and dereferences it and its banks list without checks.
     */
    public static void startToActivity(Context context, Parcelable parcelable) {
        Intent intent = new Intent(context, TakeMoneyAccountInfoActivity.class);
        intent.putExtra(INTENT_DATA, parcelable);
        context.startActivity(intent);
    }

    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.btn_bank)
    TextView btnBank;
    @BindView(R.id.btn_alipy)
    TextView btnAlipy;
    @BindView(R.id.bank_name_array)
    AppCompatSpinner bankNameArray;
    @BindView(R.id.bank_array_layer)
    LinearLayout bankArrayLayer;
    @BindView(R.id.account_name)
    EditText accountName;
    @BindView(R.id.account_zhname)
    EditText accountZhname;
    @BindView(R.id.account_number)
    EditText accountNumber;
    @BindView(R.id.account_user_name)
    EditText accountUserName;
    @BindView(R.id.alipy_account)
    EditText alipyAccount;
    @BindView(R.id.alipy_account_user)
    EditText alipyAccountUser;
    @BindView(R.id.picture_pic)
    TextView picturePic;
    @BindView(R.id.picture_code)
    EditText pictureCode;
    @BindView(R.id.get_mail_code)
    TextView getMailCode;
    @BindView(R.id.user_phone)
    TextView userPhone;

    @BindView(R.id.email_code)
    EditText emailCode;
    @BindView(R.id.submit_require)
    TextView submitRequire;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Operands of the addition puzzle, each from 0 to 9. getCode requires their sum before any SMS
     * is sent.
     */
    private int number1 = 0;
    private int number2 = 0;
    /**
     * Account data from the launching Intent. Throughout the screen, its banks list decides
     * whether the spinner or the accountName field carries the bank name.
     */
    private UserBankInfoBean.UserBankInfoResponse.Data data;

    @Inject
    TakeMoneyAccountInfoPresenter mTakeMoneyAccountInfoPresenter;

    @Inject
    ApiService mApiService;
    @BindView(R.id.content_root)
    ScrollView contentRoot;

    @Override
    protected int initLayout() {
        return R.layout.activity_money_account_info;
    }


    @Override
    protected void initView() {
        setTitle("编辑账户");
        data = getIntent().getParcelableExtra(INTENT_DATA);

        // Shows only the part before the first "@" of the stored value. getCode sends the same
        // split as the phone number.
        userPhone.setText(findApp().findCurrentUserPwd().split("@")[0]);

        accountName.setText(data.bank_name);
        accountNumber.setText(data.bank_account);
        accountUserName.setText(data.bank_user);

        alipyAccount.setText(data.alipay);
        alipyAccountUser.setText(data.alipay_user);
        accountZhname.setText(data.bank_branch);

        submitRequire.setEnabled(true);
        // Without a bank_msg the tip shows only its prefix.
        if (TextUtils.isEmpty(data.bank_msg)) {
            tips.setText("提示: ");
        } else {
            tips.setText("提示: " + data.bank_msg);
        }

        // Drop-down rows get a left padding equal to the common_margin dimension; the closed
        // spinner keeps the item layout's own padding.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(TakeMoneyAccountInfoActivity.this, R.layout.view_no_padding_spinner_item, R.id.spinner_item, data.banks) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View dropDownView = super.getDropDownView(position, convertView, parent);
                dropDownView.setPadding((int) getResources().getDimension(com.solnonia.library.R.dimen.common_margin), 0, 0, 0);
                return dropDownView;
            }
        };
        bankNameArray.setAdapter(typeAdapter);
        if (data.banks.size() == 0) {
            bankArrayLayer.setVisibility(View.GONE);
            accountName.setVisibility(View.VISIBLE);
        } else {
            bankArrayLayer.setVisibility(View.VISIBLE);
            accountName.setVisibility(View.GONE);
            // indexOf gives -1 when the saved bank_name is not in the list. For example, with
            // banks [A, B, C] a saved name B selects position 1, and a name not in the list falls
            // back to 0.
            bankNameArray.setSelection(data.banks.indexOf(data.bank_name) == -1 ? 0 : data.banks.indexOf(data.bank_name));
        }

        // The bank form is shown first, and in that state btnAlipy carries the selected flag;
        // doSubmit reads that flag to choose the request type.
        btnBank.setSelected(false);
        btnAlipy.setSelected(true);
        showUnion();


        rundomNumber();

        // The loading helper covers contentRoot, and its reload callback, reLoading, retries
        // findU.
        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(this);
        loadingViewHelper.setReloadingListener(this);
        bindLoadingView(loadingViewHelper, contentRoot, 0);
        findU();
    }

    private void findU() {
        // Until this response arrives, u stays an empty string, and getCode would send it as it
        // is.
        new ObservableDeal<>(mTakeMoneyAccountInfoPresenter).deal(mApiService.findU(new SendMessageBean.FindURequest()), new APIResponseDeal(TakeMoneyAccountInfoActivity.this, 0, true).setApiResponse(new APIResponse<SendMessageBean.SendMessageRsponse>() {
            @Override
            public void Response(SendMessageBean.SendMessageRsponse data) {
                u = data.data.u;
            }
        }));
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);

        // The presenter only exists after injection, so bingView and bindPresenter must follow
        // injectActivity. Every ObservableDeal call in this screen uses this presenter.
        mTakeMoneyAccountInfoPresenter.bingView(this);
        bindPresenter(mTakeMoneyAccountInfoPresenter);
    }

    /**
     * In bank mode only one of bankArrayLayer and accountName is visible, chosen by whether banks
     * is empty, so Alipay mode hides just that one.
     */
    private void showAlipy() {
        if (data.banks.size() == 0) {
            accountName.setVisibility(View.GONE);
        } else {
            bankArrayLayer.setVisibility(View.GONE);
        }
        accountNumber.setVisibility(View.GONE);
        accountUserName.setVisibility(View.GONE);
        alipyAccount.setVisibility(View.VISIBLE);
        alipyAccountUser.setVisibility(View.VISIBLE);
        accountZhname.setVisibility(View.GONE);
    }

    private void showUnion() {
        if (data.banks.size() == 0) {
            accountName.setVisibility(View.VISIBLE);
        } else {
            bankArrayLayer.setVisibility(View.VISIBLE);
        }
        accountNumber.setVisibility(View.VISIBLE);
        accountUserName.setVisibility(View.VISIBLE);
        accountZhname.setVisibility(View.VISIBLE);
        alipyAccount.setVisibility(View.GONE);
        alipyAccountUser.setVisibility(View.GONE);
    }

    @OnClick(R.id.picture_pic)
    void picturePic() {
        rundomNumber();
    }

    private void rundomNumber() {
        // nextInt(10) yields 0 to 9, so the expected answer lies between 0 and 18.
        number1 = new Random().nextInt(10);
        number2 = new Random().nextInt(10);
        picturePic.setText(number1 + " + " + number2 + " = ?");
    }

    @OnClick(R.id.btn_bank)
    void bank() {
        showUnion();
        btnBank.setSelected(false);
        btnAlipy.setSelected(true);
    }

    @OnClick(R.id.btn_alipy)
    void alipy() {
        showAlipy();

        btnBank.setSelected(true);
        btnAlipy.setSelected(false);
    }


    /**
     * Reached from both submit buttons. An empty SMS code stops the method before any other field
     * is read.
     */
    @OnClick({R.id.submit, R.id.submit_require})
    void doSubmit() {
        if (editTextIsNull(emailCode)) {
            toastMessage("验证码不能为空");
        } else {
            String bankName = "";
            // With a non-empty list the spinner position always picks a name, so bankName is not
            // empty on this branch.
            if (data.banks.size() == 0) {
                bankName = accountName.getText().toString();
            } else {
                bankName = data.banks.get(bankNameArray.getSelectedItemPosition());
            }
            // && binds tighter than ||, so this reads as: (a typed bank name and no bank list) or
            // any of branch, holder or account number filled. Once the user has started on the
            // bank group at all, the checks below demand the whole group.
            if (!TextUtils.isEmpty(bankName) && data.banks.size() == 0 || !editTextIsNull(accountZhname) || !editTextIsNull(accountUserName) || !editTextIsNull(accountNumber)) {
                if (data.banks.size() == 0) {
                    if (TextUtils.isEmpty(bankName) || editTextIsNull(accountZhname) || editTextIsNull(accountUserName) || editTextIsNull(accountNumber)) {
                        toastMessage("请将银行信息填写完整");
                        return;
                    }
                } else {
                    if (editTextIsNull(accountZhname) || editTextIsNull(accountUserName) || editTextIsNull(accountNumber)) {
                        toastMessage("请将银行信息填写完整");
                        return;
                    }
                }
            }

            // With a bank list, the spinner still holds a name when the bank fields are blank.
            // Clearing it sends an empty bank group instead of a bank name with no account.
            if (data.banks.size() > 0 && editTextIsNull(accountZhname) && editTextIsNull(accountUserName) && editTextIsNull(accountNumber)) {
                bankName = "";
            }

            // For example, a filled account with an empty holder matches neither half and reaches
            // the else branch.
            if (editTextIsNull(alipyAccountUser) && editTextIsNull(alipyAccount) || !editTextIsNull(alipyAccountUser) && !editTextIsNull(alipyAccount)) {//支付宝账号和姓名需同时填写或同时为空
                UserEditBankBean.UserEditBankRequest userEditBankRequest = new UserEditBankBean.UserEditBankRequest();
                // type is "0" while the bank form is showing (btnAlipy selected) and "1" in Alipay
                // mode.
                userEditBankRequest.type = btnAlipy.isSelected() ? "0" : "1";
                userEditBankRequest.alipay = alipyAccount.getText().toString();
                userEditBankRequest.alipay_user = alipyAccountUser.getText().toString();
                userEditBankRequest.bank_name = bankName;
                userEditBankRequest.bank_account = accountNumber.getText().toString();
                userEditBankRequest.bank_branch = accountZhname.getText().toString();
                userEditBankRequest.bank_user = accountUserName.getText().toString();
                userEditBankRequest.code = emailCode.getText().toString();

                new ObservableDeal<>(mTakeMoneyAccountInfoPresenter).deal(mApiService.userEidtBank(userEditBankRequest)
                        , new APIResponseDeal(this, 0, false).setApiResponse(new APIResponse<UserEditBankBean.UserEditBankResponse>() {
                            @Override
                            public void Response(UserEditBankBean.UserEditBankResponse data) {
                                toastMessage(data.message);
                                // The server message is shown whatever the code. Only
                                // REQUEST_SUCCESS notifies listeners for the choose screen and
                                // closes this one.
                                if (data.code == Constants.REQUEST_SUCCESS) {
                                    EventBus.getDefault().post(new UpdateEvent(TakeMoneyChooseActivity.class.getSimpleName()));
                                    finish();
                                }
                            }
                        }).withDialog("正在修改，请稍候"));


            } else {
                toastMessage("请将支付宝信息填写完整");
            }
        }

    }

    /**
     * Only text with no characters counts as empty; a field holding just spaces counts as filled.
     */
    private boolean editTextIsNull(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }


    private Handler mHandler = new Handler();


    /**
     * Seconds left on the resend countdown. getCode resets it to 60 before each send.
     */
    private int time = 60;
    private Runnable timerRun = new Runnable() {
        @Override
        public void run() {
            // The pre-decrement shows 59 on the first tick and 0 on the sixtieth. The next tick
            // sees 0, restores the label and re-enables the button, about 61 seconds after the
            // tap.
            if (time > 0) {
                getMailCode.setText("重新发送(" + --time + ")");
                mHandler.postDelayed(timerRun, 1000);
            } else {
                getMailCode.setText("重新发送验证码");
                getMailCode.setEnabled(true);
            }
        }
    };

    @OnClick(R.id.get_mail_code)
    void getCode() {
        // The 1-to-9-digit pattern keeps parseInt from throwing, since 999999999 fits in an int.
        // For the puzzle 4 + 7, "11" passes, and so does "011".
        if (pictureCode.getText().toString().matches("\\d{1,9}") && Integer.parseInt(pictureCode.getText().toString()) == number1 + number2) {
            if (TextUtils.isEmpty(userPhone.getText())) {
                toastMessage("手机号码不能为空");
            } else {
                // The button is disabled and the countdown started before the request goes out, so
                // a repeat tap cannot send twice; a failure code in the response undoes both.
                time = 60;
                getMailCode.setEnabled(false);
                getMailCode.setText("重新发送(" + time + ")");
                mHandler.postDelayed(timerRun, 1000);
                new ObservableDeal<>(mTakeMoneyAccountInfoPresenter).deal(mApiService.sendMessage(new SendMessageBean.SendMessageRequest("2", u, findApp().findCurrentUserPwd().split("@")[0]))
                        , new APIResponseDeal(TakeMoneyAccountInfoActivity.this, 0, false).setApiResponse(new APIResponse<SendMessageBean.SendMessageRsponse>() {
                            @Override
                            public void Response(SendMessageBean.SendMessageRsponse data) {
                                toastMessage(data.message);
                                // Each reply replaces u, so the next send uses the token from the
                                // latest response.
                                u = data.data.u;
                                if (data.code != Constants.REQUEST_SUCCESS) {
                                    mHandler.removeCallbacks(timerRun);
                                    getMailCode.setText("重新发送验证码");
                                    getMailCode.setEnabled(true);
                                }
                            }
                        }).withDialog("短信发送中，请稍候"));
            }
        } else {
            toastMessage("请输入正确的计算结果");
        }
    }

    private String u = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops the countdown from touching views after the activity is
        // destroyed.
        mHandler.removeCallbacks(timerRun);
        mHandler = null;
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        // Retrying from the loading view repeats only the token fetch.
        findU();
    }
}
