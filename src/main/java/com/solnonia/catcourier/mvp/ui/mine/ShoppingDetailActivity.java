/*
 * Shows one product's detail page: a full-width image slider, price and sales text, a web view
 * with the detail content, and a bottom panel that slides up to pick one option per attribute
 * group. Dagger injects the presenter, and initView starts it with loading(). The presenter then
 * pushes data back through the IView setters: setAttrs builds the option rows, and setEquipAttrs
 * supplies the priced combinations that clickCheck checks each selection against. The address
 * arrives through a ChooseAddressEvent. buyNow validates the address and options before asking the
 * presenter to verify, and toOrderDetail then opens the order screen with the values the getters
 * expose.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.eventbus.ChooseAddressEvent;
import com.solnonia.catcourier.mvp.contractor.mine.ShoppingDetailContractor;
import com.solnonia.catcourier.mvp.model.mine.ShoppingDetailBean;
import com.solnonia.catcourier.mvp.presenter.mine.ShoppingDetailPresenter;
import com.solnonia.catcourier.utils.AninmaorListenerImp;
import com.solnonia.catcourier.utils.WebViewLocalClient;
import com.solnonia.catcourier.widget.AutoLinefeedLayout;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catcourier.widget.ScrollViewWithListener;
import com.solnonia.catdispatch.R;
import com.solnonia.imagepacker.picasso.GlideUtils;
import com.solnonia.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own scroll listener, presenter view and reload listener, so all these callbacks work
 * on the same view fields.
 */
public class ShoppingDetailActivity extends ActivityEx implements ScrollViewWithListener.ScrollListener, ShoppingDetailContractor.IView, LoadingViewHelper.LoadingHelperListener {

    private static final String INTENT_ID = "intent_id";
    @Inject
    ShoppingDetailPresenter mShoppingDetailPresenter;
    @BindView(R.id.slider_image)
    SliderLayout mSliderImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(com.solnonia.library.R.id.scrollView)
    ScrollViewWithListener mScrollView;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.buy_layer)
    LinearLayout mBuyLayer;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.bar_layer)
    LinearLayout mBarLayer;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.desc_number)
    ImageView mDescNumber;
    @BindView(R.id.buy_number)
    TextView mBuyNumber;
    @BindView(R.id.asc_number)
    ImageView mAscNumber;
    @BindView(R.id.choose)
    LinearLayout mChoose;
    @BindView(R.id.choose_layer)
    LinearLayout mChooseLayer;
    @BindView(R.id.choose_address)
    LinearLayout mChooseAddress;
    @BindView(R.id.choose_type)
    LinearLayout mChooseType;
    @BindView(R.id.type_content)
    LinearLayout mTypeContent;
    @BindView(R.id.detail_content)
    RelativeLayout mDetailContent;
    @BindView(R.id.choose_close)
    ImageView mChooseClose;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_price)
    TextView mProductPrice;
    @BindView(R.id.product_ori_price)
    TextView mProductOriPrice;
    @BindView(R.id.sells_number)
    TextView mSellsNumber;
    @BindView(R.id.brief)
    TextView mBrief;
    @BindView(R.id.choose_price)
    TextView mChoosePrice;
    @BindView(R.id.type_sure)
    TextView mTypeSure;
    @BindView(R.id.sells_number_choose)
    TextView mSellsNumberChoose;
    @BindView(R.id.product_image)
    ImageView mProductImage;
    @BindView(R.id.buy_now)
    TextView mBuyNow;
    @BindView(R.id.address_title)
    TextView mAddressTitle;
    @BindView(R.id.type_title)
    TextView mTypeTitle;
    @BindView(R.id.type_more)
    ImageView mTypeMore;

    /**
     * Scroll offset at which the slider has passed under the title bar. A value of 0 means it has
     * not been measured yet, as tested in onWindowFocusChanged.
     */
    private int mCanScrollHeight = 0;
    /**
     * Stock of the current choice. A value of 0 makes setSku disable buying, while ascNumber
     * treats 0 as no upper limit.
     */
    private int mCurrentKu;
    /**
     * True while a panel slide animation runs; open and close requests made during it are ignored.
     */
    private boolean mChooseRunning = false;
    private String mProductID = "0";
    /**
     * Height of the choice panel, which is also the distance it slides; set in initView.
     */
    private int mChooseHeight = 0;
    private List<ShoppingDetailBean.EquipsDetailResponse.Data.EquipAttrs> mEquipAttrses;
    private List<ShoppingDetailBean.EquipsDetailResponse.Data.Attrs> mAttrses;
    /**
     * Comma-joined option tags of the current selection, filled by findType and handed to the
     * order screen and the presenter.
     */
    public String mChooseIDs;
    private String mChooseStrs;
    public String mUserAddress;
    public String mUserName;
    public String mUserPhone;
    private String mCurrentPrice;
    private String mCurrentSell;

    public static void startToActivity(Context context, String id) {
        Intent intent = new Intent(context, ShoppingDetailActivity.class);
        intent.putExtra(INTENT_ID, id);
        context.startActivity(intent);
    }

    /**
     * Injection must come first because the presenter field stays null until then. The presenter
     * is then bound to this view and registered with the base activity.
     */
    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        mShoppingDetailPresenter.bingView(this);
        bindPresenter(mShoppingDetailPresenter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initView() {
        // The screen draws its own title bar (mBarLayer), so the action bar is hidden and the bar
        // starts in its opaque state until data arrives.
        getSupportActionBar().hide();
        mTitle.setText("商品详情");
        mBarLayer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mBack.setImageResource(R.drawable.bg_shop_detail_normal_back);
        mBuyLayer.setVisibility(View.GONE);
        mProductID = getIntent().getStringExtra(INTENT_ID);
        mScrollView.setScrollListener(this);
        // The slider is made square, with its height equal to the screen width.
        // onWindowFocusChanged relies on this when it computes the scroll threshold.
        mSliderImage.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;
        mWebview.setWebViewClient(new WebViewLocalClient());
        // The panel takes two thirds of the screen height; for example, a 1920 px screen gives
        // 1280 px.
        mChooseHeight = (getResources().getDisplayMetrics().heightPixels * 2) / 3;
        mChoose.getLayoutParams().height = mChooseHeight;
        LoadingViewHelper helper = new LoadingViewHelper(mContext);
        helper.setReloadingListener(this);
        bindLoadingView(helper, mScrollView, 0);
        // Loading starts last, after every view the presenter's callbacks will touch has been set
        // up.
        mShoppingDetailPresenter.loading();

        mProductOriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, on the first focus gain. The bar is measured with unspecified specs to get
        // its natural height. For example, a width of 1080 and a bar height of 150 give a
        // threshold of 930.
        if (mCanScrollHeight == 0 & hasFocus) {
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            mBarLayer.measure(w, h);
            mCanScrollHeight = getResources().getDisplayMetrics().widthPixels - mBarLayer.getMeasuredHeight();
        }
    }

    /**
     * Below the threshold the transparent bar and light back icon sit over the slider. Once the
     * slider is scrolled under the bar, the bar becomes opaque and shows the title.
     */
    @Override
    public void scrolled(int x, int y) {
        if (y >= mCanScrollHeight) {
            mBarLayer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mBack.setImageResource(R.drawable.bg_shop_detail_normal_back);
            mTitle.setText("商品详情");
        } else {
            mTitle.setText("");
            mBarLayer.setBackgroundColor(Color.TRANSPARENT);
            mBack.setImageResource(R.drawable.bg_shop_detail_alpha_back);
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * Lowers the displayed count by one; for example, 3 becomes 2.
     */
    @OnClick(R.id.desc_number)
    void descNumber() {
        int number = getBuyNumber();
        if (number == 1) {
            mDescNumber.setEnabled(false);
        }
        mBuyNumber.setText("" + (number - 1));
    }

    /**
     * Refuses with a toast once the count reaches a nonzero stock. For example, with stock 5 and a
     * count of 5 the count stays 5; with a count of 4 it becomes 5 and the minus button is
     * re-enabled.
     */
    @OnClick(R.id.asc_number)
    void ascNumber() {
        int number = getBuyNumber();
        if (number >= mCurrentKu && mCurrentKu != 0) {
            toastMessage("不能再购买了~");
        } else {
            mDescNumber.setEnabled(true);
            mBuyNumber.setText("" + (number + 1));
        }
    }


    /**
     * The count is stored only as the text of mBuyNumber, so every reader parses it back from
     * there.
     */
    public int getBuyNumber() {
        return CommonUtils.stringToInteger(mBuyNumber.getText().toString());
    }

    @OnClick(R.id.choose_address)
    void chooseAddress() {
        ChooseAddressActivity.startToActivity(mContext, mUserAddress, mUserName, mUserPhone);
    }

    @OnClick(R.id.choose_type)
    void chooseType() {
        showChoose();
    }

    @OnClick(R.id.choose_close)
    void chooseClose() {
        closeChoose();
    }

    @OnClick(R.id.choose_layer)
    void chooseLayer() {
        closeChoose();
    }

    /**
     * The visibility check keeps a second tap from restarting the slide while the panel is already
     * shown.
     */
    private void showChoose() {
        if (mChooseLayer.getVisibility() != View.VISIBLE) {
            mChooseLayer.setVisibility(View.VISIBLE);
            openChoose();
        }
    }

    /**
     * Slides mChoose from mChooseHeight below its place up to 0 over 300 ms. The busy flag is
     * cleared when the animation ends.
     */
    private void openChoose() {
        if (!mChooseRunning) {
            mChooseRunning = true;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mChoose, "translationY", mChooseHeight, 0).setDuration(300);
            objectAnimator.addListener(new AninmaorListenerImp() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mChooseRunning = false;
                }
            });
            objectAnimator.start();
        }
    }

    /**
     * Reverse slide. mChooseLayer is hidden only after the slide ends, so the panel stays visible
     * while it moves. A close requested while an open is still running is dropped.
     */
    private void closeChoose() {
        if (!mChooseRunning) {
            mChooseRunning = true;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mChoose, "translationY", 0, mChooseHeight).setDuration(300);
            objectAnimator.addListener(new AninmaorListenerImp() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mChooseRunning = false;
                    mChooseLayer.setVisibility(View.GONE);
                }
            });
            objectAnimator.start();
        }
    }

    @Override
    public String getProductId() {
        return mProductID;
    }

    /**
     * When data arrives the bar switches to its transparent state over the slider, and the buy bar
     * hidden in initView is revealed.
     */
    @Override
    public void setSlider(List<String> images) {
        mTitle.setText("");
        mBuyLayer.setVisibility(View.VISIBLE);
        mBarLayer.setBackgroundColor(Color.TRANSPARENT);
        mBack.setImageResource(R.drawable.bg_shop_detail_alpha_back);

        // Old slides are removed first so repeated loads, such as a reload, do not stack images.
        mSliderImage.removeAllSliders();

        // The first image doubles as the thumbnail inside the choice panel; an empty list leaves
        // that thumbnail unset.
        if (images.size() != 0) {
            GlideUtils.loadUrlImage(mProductImage, images.get(0));
        }

        for (String image : images) {
            DefaultSliderView sliderView = new DefaultSliderView(mContext);
            sliderView.image(image).setScaleType(BaseSliderView.ScaleType.CenterCrop);
            sliderView.bundle(new Bundle());
            mSliderImage.addSlider(sliderView);
        }


        mSliderImage.getPagerIndicator().getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        mSliderImage.getPagerIndicator().setPadding(0, 0, 0, 0);
        mSliderImage.getPagerIndicator().setBackgroundResource(R.drawable.ic_shop_detial_slider_bg);
        mSliderImage.getPagerIndicator().setGravity(Gravity.CENTER);
        mSliderImage.setPresetTransformer(SliderLayout.Transformer.Default);
        mSliderImage.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderImage.getPagerIndicator().setDefaultIndicatorColor(getResources().getColor(R.color.colorPrimary), Color.WHITE);
        mSliderImage.setCustomAnimation(new DescriptionAnimation());
        // Auto cycling is stopped, so slides change only when the user swipes.
        mSliderImage.stopAutoCycle();

    }

    /**
     * The same price is shown on the page and in the choice panel; clickCheck later overwrites
     * both with the price of the chosen combination.
     */
    @Override
    public void setPrice(String price) {
        mProductPrice.setText("¥" + price);
        mChoosePrice.setText("¥" + price);
    }

    @Override
    public void setSells(String sells) {
        mSellsNumber.setText("销售:" + sells + " 件");
        mSellsNumberChoose.setText("销售:" + sells + " 件");
    }

    @Override
    public void setOriginPice(String originPice) {
        mProductOriPrice.setText("¥" + originPice);
    }

    @Override
    public void setName(String name) {
        mProductName.setText(name);
    }

    @Override
    public void setBrief(String brief) {
        mBrief.setText(brief);
    }

    /**
     * EventBus subscriber. It keeps the picked address, name and phone for buyNow and
     * toOrderDetail, and shows them joined by spaces.
     */
    @Subscribe
    public void onEvent(ChooseAddressEvent event) {
        mUserAddress = event.address;
        mUserName = event.userName;
        mUserPhone = event.userPhone;
        mAddressTitle.setText(mUserAddress + " " + mUserName + " " + mUserPhone);
    }

    /**
     * Rebuilding clears the earlier option rows, so a repeated call replaces them instead of
     * appending.
     */
    @Override
    public void setAttrs(List<ShoppingDetailBean.EquipsDetailResponse.Data.Attrs> attrses) {
        this.mAttrses = attrses;
        mTypeContent.removeAllViews();
        createAttrs(attrses);
    }

    /**
     * Adds two children per attribute group to mTypeContent: a label TextView, then an
     * AutoLinefeedLayout of option views. clickCheck, findType and setSelectedAttr depend on this
     * pairing and read group i's options at child index i*2+1.
     */
    private void createAttrs(List<ShoppingDetailBean.EquipsDetailResponse.Data.Attrs> attrses) {

        int rowPadding = (int) getResources().getDimension(com.solnonia.library.R.dimen.row_spacing);
        int normalPadding = (int) getResources().getDimension(com.solnonia.library.R.dimen.common_margin);
        int linePadding = (int) getResources().getDimension(com.solnonia.library.R.dimen.line_space);

        for (ShoppingDetailBean.EquipsDetailResponse.Data.Attrs attrs : attrses) {
            TextView typeName = new TextView(mContext);
            typeName.setText(attrs.name);
            typeName.setTextColor(0xFF818286);
            typeName.setTextSize(12);
            LinearLayout.LayoutParams typeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            typeName.setLayoutParams(typeParams);
            mTypeContent.addView(typeName);

            AutoLinefeedLayout linefeedLayout = new AutoLinefeedLayout(mContext);
            LinearLayout.LayoutParams linefeedParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linefeedParams.topMargin = (int) getResources().getDimension(com.solnonia.library.R.dimen.row_spacing);
            linefeedParams.bottomMargin = (int) getResources().getDimension(com.solnonia.library.R.dimen.row_spacing);
            linefeedLayout.setRowSpace(normalPadding);
            linefeedLayout.setLayoutParams(linefeedParams);
            for (ShoppingDetailBean.EquipsDetailResponse.Data.Attrs.Values values : attrs.values) {
                TextView type = new TextView(mContext);
                type.setText(values.name);
                type.setTextSize(12);
                type.setTextColor(getResources().getColorStateList(R.color.cr_shop_detail_type));
                type.setBackgroundResource(R.drawable.sr_shop_detail_type);
                type.setGravity(Gravity.CENTER);
                type.setMinWidth(getResources().getDisplayMetrics().widthPixels / 6);
                type.setMinHeight((getResources().getDisplayMetrics().widthPixels / 14));
                type.setPadding(rowPadding, linePadding, rowPadding, linePadding);
                // The tag is groupId_valueId; for example, group 3 and value 12 give 3_12. The
                // part before the underscore identifies the group in addClassify, and the whole
                // tag is matched against each combination's attr_config.
                type.setTag(attrs.id + "_" + values.id);
                type.setOnClickListener(v -> clickCheck(v));
                linefeedLayout.addView(type);
            }
            mTypeContent.addView(linefeedLayout);
        }


    }

    /**
     * Stored only; these combinations drive clickCheck and canSelect, and nothing reacts until the
     * next click.
     */
    @Override
    public void setEquipAttrs(List<ShoppingDetailBean.EquipsDetailResponse.Data.EquipAttrs> equipAttrses) {
        this.mEquipAttrses = equipAttrses;
    }

    /**
     * Does nothing until combinations have been supplied. After selecting the clicked option
     * within its row, it tests every option in every row: would the current selection, with that
     * option swapped in for its group, still match some combination? Options that would not match
     * are disabled.
     */
    private void clickCheck(View v) {
        if (mEquipAttrses != null) {
            clearOthers(v);//清除同一行数据
            List<String> attrs = findSelectedPosition();//获取当前已选择所有的属性
            for (int i = 0; i < mTypeContent.getChildCount() / 2; i++) {
                ViewGroup typeList = (ViewGroup) mTypeContent.getChildAt(i * 2 + 1);
                for (int j = 0; j < typeList.getChildCount(); j++) {
                    View item = typeList.getChildAt(j);
                    // For example, with 3_12 and 4_20 selected, testing 3_15 checks the set 4_20
                    // and 3_15; testing 3_12 itself checks the unchanged selection.
                    String lastAttr = addClassify(attrs, (String) item.getTag());//将当前位置加入到属性列表中
                    if (!canSelect(attrs)) {
                        item.setEnabled(false);
                        if (item.isSelected()) {
                            item.setSelected(false);
                            // A selected option that no longer fits is deselected. Nulling
                            // lastAttr keeps resetClassify from putting it back, so it also drops
                            // out of attrs for the later tests and the size check.
                            lastAttr = null;//取消选择的选项不再还原
                        }
                    } else {
                        item.setEnabled(true);
                    }
                    resetClassify(attrs, (String) item.getTag(), lastAttr);//将原来选择的选项还原，将当前选择的移除
                }
            }
            // The confirm button is enabled only when every group has a selection.
            mTypeSure.setEnabled(attrs.size() == mAttrses.size());
            if (attrs.size() == mAttrses.size()) {
                // The first combination whose attr_config includes all selected tags supplies the
                // price, sales and stock; setSku then clamps the count to that stock.
                for (ShoppingDetailBean.EquipsDetailResponse.Data.EquipAttrs equipAttrs : mEquipAttrses) {
                    if (equipAttrs.attr_config.containsAll(attrs)) {
                        mCurrentPrice = equipAttrs.price;
                        mCurrentSell = equipAttrs.sale;
                        mCurrentKu = equipAttrs.stock;
                        setSku(mCurrentKu);
                        mProductPrice.setText("¥" + mCurrentPrice);
                        mChoosePrice.setText("¥" + mCurrentPrice);
                        mSellsNumberChoose.setText("销量: " + mCurrentSell + " 件");
                        break;
                    }
                }
            }
        }
    }

    /**
     * Undoes addClassify: the displaced tag goes back and the tested tag is removed. If the tested
     * tag was already selected, the list is left unchanged.
     */
    private void resetClassify(List<String> attrs, String tag, String lastAttr) {
        if (!TextUtils.isEmpty(lastAttr)) {
            attrs.add(lastAttr);
        }
        attrs.remove(tag);
    }

    /**
     * Replaces the tag in attrs from the same group, or appends tag if the group has none, and
     * returns the replaced tag or null. For example, [3_12, 4_20] with 3_15 gives [4_20, 3_15] and
     * returns 3_12. Returning right after the remove avoids continuing to iterate over the changed
     * list.
     */
    private String addClassify(List<String> attrs, String tag) {
        String checked = tag.split("_")[0];
        String lastAttr = null;
        for (String attr : attrs) {
            String unchecked = attr.split("_")[0];
            if (checked.equals(unchecked)) {
                lastAttr = attr;
                attrs.remove(attr);
                attrs.add(tag);
                return lastAttr;
            }
        }

        attrs.add(tag);
        return lastAttr;
    }

    /**
     * Collects the tags of selected options, in row order.
     */
    private List<String> findSelectedPosition() {
        List<String> attrs = new ArrayList<>();
        for (int i = 0; i < mTypeContent.getChildCount() / 2; i++) {
            ViewGroup typeList = (ViewGroup) mTypeContent.getChildAt(i * 2 + 1);
            for (int j = 0; j < typeList.getChildCount(); j++) {
                if (typeList.getChildAt(j).isSelected()) {
                    attrs.add((String) typeList.getChildAt(j).getTag());
                }
            }
        }

        return attrs;
    }

    /**
     * Keeps at most one selected option per row by clearing its siblings before selecting v.
     */
    private void clearOthers(View v) {
        ViewGroup parent = (ViewGroup) v.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).setSelected(false);
        }
        v.setSelected(true);
    }

    /**
     * True when at least one combination contains every given tag. With no combinations it is
     * false, while an empty list matches any combination.
     */
    private boolean canSelect(List<String> selected) {
        boolean result = false;
        if (mEquipAttrses != null) {
            for (ShoppingDetailBean.EquipsDetailResponse.Data.EquipAttrs equipAttrs : mEquipAttrses) {
                if (equipAttrs.attr_config.containsAll(selected)) {
                    result = true;
                    break;
                }
            }
        }


        return result;
    }

    @Override
    public void setImageDetail(String url) {
        mWebview.loadUrl(url);
    }

    /**
     * Stock 0 disables buying and both count buttons and resets the count to 0. Otherwise the
     * buttons are re-enabled.
     */
    @Override
    public void setSku(int sku) {
        mCurrentKu = sku;
        if (mCurrentKu == 0) {
            mBuyNow.setEnabled(false);
            mBuyNow.setText("已售完");
            mBuyNumber.setText("0");
            mDescNumber.setEnabled(false);
            mAscNumber.setEnabled(false);
        } else {
            mBuyNow.setEnabled(true);
            mBuyNow.setText("立即购买");
            mDescNumber.setEnabled(true);
            mAscNumber.setEnabled(true);
            // The count is only lowered, never raised; for example, stock 3 with a count of 5
            // shows 3.
            if (mCurrentKu < getBuyNumber()) {
                mBuyNumber.setText("" + mCurrentKu);
            }
        }
    }

    @OnClick(R.id.type_sure)
    void chooseTypeSure() {
        findType();
        closeChoose();
    }

    /**
     * Rebuilds both strings from the current selection. For example, options 3_12 and 4_20 give
     * mChooseIDs 3_12,4_20 once the trailing comma is cut. With nothing selected, both stay empty.
     */
    private void findType() {
        mChooseStrs = "";
        mChooseIDs = "";
        for (int i = 0; i < mTypeContent.getChildCount() / 2; i++) {
            ViewGroup typeList = (ViewGroup) mTypeContent.getChildAt(i * 2 + 1);
            for (int j = 0; j < typeList.getChildCount(); j++) {
                View child = typeList.getChildAt(j);
                if (child.isSelected()) {
                    mChooseStrs += ((TextView) child).getText().toString();
                    mChooseIDs += child.getTag() + ",";
                }
            }
        }
        if (mChooseIDs.contains(","))
            mChooseIDs = mChooseIDs.substring(0, mChooseIDs.lastIndexOf(","));

        mTypeTitle.setText(mChooseStrs);
    }

    /**
     * Selects exactly the options whose tags appear in selected; the confirm button is enabled
     * only when the list is non-empty.
     */
    @Override
    public void setSelectedAttr(List<String> selected) {
        for (int i = 0; i < mTypeContent.getChildCount() / 2; i++) {
            ViewGroup typeList = (ViewGroup) mTypeContent.getChildAt(i * 2 + 1);
            for (int j = 0; j < typeList.getChildCount(); j++) {
                View child = typeList.getChildAt(j);
                if (selected.contains(child.getTag())) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }
            }
        }
        if (selected.size() != 0) {
            mTypeSure.setEnabled(true);
        }
    }

    /**
     * An empty title disables the option row and hides its arrow, since there is nothing to
     * choose.
     */
    @Override
    public void setSelectedAttrTitle(String s) {
        if (TextUtils.isEmpty(s)) {
            mTypeTitle.setText("无");
            mTypeMore.setVisibility(View.INVISIBLE);
            mChooseType.setEnabled(false);
        } else {
            mChooseType.setEnabled(true);
            mTypeTitle.setText(s);
            mTypeMore.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Passes an empty string after the product id, matching the value getOrderID returns.
     */
    @Override
    public void toOrderDetail() {
        OrderDetailActivity.startToActivity(
                mContext,
                mProductID,
                "",
                mChooseIDs,
                mUserName,
                mUserAddress,
                mUserPhone,
                "" + getBuyNumber());
    }

    @Override
    public String getID() {
        return mProductID;
    }

    @Override
    public String getOrderID() {
        return "";
    }

    @Override
    public String getAttrs() {
        return mChooseIDs;
    }

    @Override
    public String getUserName() {
        return mUserName;
    }

    @Override
    public String getUserAddress() {
        return mUserAddress;
    }

    @Override
    public String getUserPhone() {
        return mUserPhone;
    }

    @Override
    public String getNumber() {
        return "" + getBuyNumber();
    }

    /**
     * findType runs first, so mChooseIDs reflects the current selection even if confirm was never
     * pressed. The address is checked before the options.
     */
    @OnClick(R.id.buy_now)
    void buyNow() {
        findType();
        if (TextUtils.isEmpty(mUserAddress)) {
            toastMessage("请选择地址!");
        } else if (TextUtils.isEmpty(mChooseIDs) && mEquipAttrses.size() != 0) {
            toastMessage("请选择商品规格!");
        } else {
            mShoppingDetailPresenter.verify();
        }
    }

    /**
     * Back closes an open choice panel instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (mChooseLayer.getVisibility() == View.VISIBLE) {
            closeChoose();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called by the loading helper's reload action; it repeats the same load initView started.
     */
    @Override
    public void reLoading(LoadingViewHelper help) {
        mShoppingDetailPresenter.loading();
    }
}
