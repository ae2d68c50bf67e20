/*
 * Drives the order detail screen in one of two modes, picked from the view's inputs. The first is
 * a purchase preview built from a product id, buy count, contact details and an attribute string.
 * The second is an existing order looked up by its order id. loading chooses the mode, and each
 * mode sends one request through ObservableDeal and fills the view from the reply in its callback.
 * Both callbacks share mIsFirst, which stays true until a reply is handled, and mIsPay, which
 * submit reads to either hand off to the view's payment step or send the confirm-receipt request.
 * After that request succeeds, toArrive posts UpdateEvents.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import android.view.View;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.eventbus.UpdateEvent;
import com.solnonia.catcourier.mvp.contractor.mine.OrderDetailContractor;
import com.solnonia.catcourier.mvp.model.mine.OrderDetailBean;
import com.solnonia.catcourier.mvp.ui.mine.MyOrderActivity;
import com.solnonia.catcourier.mvp.ui.mine.OrderDetailActivity;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.catdispatch.R;
import com.solnonia.library.base.BaseView;
import com.solnonia.library.utils.stylestring.StyleString;
import com.solnonia.library.utils.stylestring.StyleStringBuilder;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailPresenter extends BaseImpPresenter<OrderDetailContractor.IView> implements OrderDetailContractor.IPresenter {
    /**
     * Stays true until a load reply has been handled. Each load passes it to APIResponseDeal, so
     * only requests sent before the first reply pass true.
     */
    private boolean mIsFirst = true;
    /**
     * Chooses what submit does. When true it calls mView.toPay; when false it sends the
     * confirm-receipt request. It starts true and is set again by the load replies.
     */
    private boolean mIsPay = true;

    @Inject
    public OrderDetailPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        // The product id is checked before the order id, so when the view supplies both, the
        // purchase preview is used. When neither is present, the user gets a toast and findApp is
        // called instead of any request.
        if (!textEmpty(mView.getID())) {
            queryFromShop();
        } else if (!textEmpty(mView.getOrderID())) {
            queryFromOrder();
        } else {
           mView.toastMessage("非法操作");
           mView.findApp();
        }
    }

    /**
     * 从商品列表进入
     */
    private void queryFromShop() {
        // The attribute string is a comma-separated list of key_value pairs, for example
        // "1_red,2_large", which becomes {1=red, 2=large}. An empty string sends an empty map.
        String attrs = mView.getAttrs();
        HashMap<String,String> attrsMap = new HashMap<String,String>();
        if (!textEmpty(attrs)) {
            String[] pairs = attrs.split(",");
            for (String pair : pairs) {
                // Each pair needs at least one underscore. Only the text before the first
                // underscore and the text between the first and second underscores are kept, so
                // "3_a_b" maps 3 to a. A repeated key keeps its last value.
                attrsMap.put(pair.split("_")[0],pair.split("_")[1]);
            }
        }

        // Sends the product id, quantity, contact fields and attribute map, and gets back the
        // priced preview of the purchase.
        new ObservableDeal(this).deal(
                mApiService.equipsDobuy(new OrderDetailBean.EquipsDobuyRequest(mView.getID(),mView.getBuyNumber(),mView.getUserName(),mView.getUserPhone(),mView.getUserAddress(),attrsMap)),
                new APIResponseDeal<OrderDetailBean.EquipsDobuyResponse>(mView, 0, mIsFirst)
                        .setApiResponse(new APIResponse<OrderDetailBean.EquipsDobuyResponse>() {
                            @Override
                            public void Response(OrderDetailBean.EquipsDobuyResponse equipsDobuyResponse) {
                                // Cleared before the view is updated, so every later load passes
                                // false to APIResponseDeal.
                                mIsFirst = false;
                                mView.refreshStatus(BaseView.RefreshStatus.REFRESH_SUCCESS, null);
                                // Preview mode hides the order info block and shows the pay layer,
                                // because no order exists yet.
                                mView.setOrderInfoVisiable(View.GONE);
                                mView.setPayLayerVisiable(View.VISIBLE);
                                mView.setBuyNowText("提交订单");
                                mView.setProductImage(equipsDobuyResponse.data.img);
                                mView.setProductName(equipsDobuyResponse.data.name);
                                mView.setProductType(equipsDobuyResponse.data.attr_str);
                                StyleStringBuilder styleStringBuilder = new StyleStringBuilder();
                                styleStringBuilder.append("总计:");
                                // The total and the amount still to pay both come from
                                // total_price. The single-item price is shown separately from the
                                // price field.
                                StyleString styleString = new StyleString("¥ "+equipsDobuyResponse.data.total_price);
                                styleString.setForegroundColor(0xfffaa013);
                                styleStringBuilder.append(styleString);
                                mView.setTotalPrice(styleStringBuilder.build());
                                mView.setProductNumber("x"+equipsDobuyResponse.data.num);
                                mView.setProductPrice("¥"+equipsDobuyResponse.data.price);
                                // The contact fields are echoed from the view's own inputs,
                                // because this reply is not read for them. Only the address gets a
                                // label prefix.
                                mView.setUserName(mView.getUserName());
                                mView.setUserPhone(mView.getUserPhone());
                                mView.setUserAddress("详细地址: "+mView.getUserAddress());
                                StyleStringBuilder styleStringBuilder1 = new StyleStringBuilder();
                                styleStringBuilder1.append("待支付:");
                                StyleString styleString1 = new StyleString("¥ "+equipsDobuyResponse.data.total_price);
                                styleString1.setForegroundColor(0xfffaa013);
                                styleStringBuilder1.append(styleString1);
                                mView.setPayPrice(styleStringBuilder1.build());
                                // A fresh preview always leads to payment, so the next submit
                                // calls toPay.
                                mIsPay = true;
                            }
                        }));
    }

    /**
     * 从个人中立订单列表进入
     */
    private void queryFromOrder() {
        // Fetches an existing order by the view's order id and fills status, item, prices, contact
        // details and timestamps from it.
        new ObservableDeal(this).deal(mApiService.equipsOrderDetail(new OrderDetailBean.EquipsOrderDetailRequest(mView.getOrderID())),
                new APIResponseDeal<OrderDetailBean.EquipsOrderDetailResponse>(mView, 0, mIsFirst)
                        .setApiResponse(new APIResponse<OrderDetailBean.EquipsOrderDetailResponse>() {


                            @Override
                            public void Response(OrderDetailBean.EquipsOrderDetailResponse equipsOrderDetailResponse) {
                                mIsFirst = false;
                                mView.refreshStatus(BaseView.RefreshStatus.REFRESH_SUCCESS, null);
                                mView.setOrderInfoVisiable(View.VISIBLE);
                                mView.setStatusVisiable(View.VISIBLE);
                                mView.setStatus(equipsOrderDetailResponse.data.status);
                                // When order_status is 0, the pay layer is shown with the
                                // awaiting-payment icon. Any other status hides the pay layer and
                                // shows the error icon when rest_time is 0, or the pass icon
                                // otherwise.
                                if (equipsOrderDetailResponse.data.order_status == 0) {
                                    mView.setPayLayerVisiable(View.VISIBLE);
                                    mView.setStatusIcon(R.mipmap.ic_order_detail_will_pay);
                                } else {
                                    mView.setPayLayerVisiable(View.GONE);
                                    if (equipsOrderDetailResponse.data.rest_time == 0) {
                                        mView.setStatusIcon(R.mipmap.ic_order_detail_pay_error);
                                    } else {
                                        mView.setStatusIcon(R.mipmap.ic_health_pass);
                                    }
                                }
                                // right_btn 1 sets the pay label with mIsPay true, and right_btn 2
                                // sets the confirm-receipt label with mIsPay false. Any other
                                // value leaves the button text and mIsPay as they were.
                                if (equipsOrderDetailResponse.data.right_btn == 1) {
                                    mView.setBuyNowText("立即支付");
                                    mIsPay = true;
                                } else if (equipsOrderDetailResponse.data.right_btn == 2) {
                                    mView.setBuyNowText("确认收货");
                                    mIsPay = false;
                                }
                                // rest_time 0 shows the timeout text and -1 shows nothing. Any
                                // other value is shown in whole units of rest_time divided by 60
                                // using integer division, so 1800 gives 30 and 90 gives 1.
                                if (equipsOrderDetailResponse.data.rest_time == 0) {
                                    mView.setStatusInfo("付款超时");
                                } else if (equipsOrderDetailResponse.data.rest_time == -1) {
                                    mView.setStatusInfo("");
                                } else {
                                    StyleStringBuilder styleStringBuilder = new StyleStringBuilder();
                                    styleStringBuilder.append("订单将于");
                                    StyleString styleString = new StyleString(equipsOrderDetailResponse.data.rest_time / 60 + "分钟");
                                    styleString.setForegroundColor(0xfffe6c5e);
                                    styleStringBuilder.append(styleString);
                                    styleStringBuilder.append("后自动取消");
                                    mView.setStatusInfo(styleStringBuilder.build());
                                }
                                // Only the first order item is displayed, so the reply must carry
                                // at least one item.
                                OrderDetailBean.EquipsOrderDetailResponse.Data.OrderItem orderItem = equipsOrderDetailResponse.data.order_item.get(0);
                                mView.setProductImage(orderItem.equip_img);
                                mView.setProductName(orderItem.name);
                                mView.setProductType(orderItem.attr_str);
                                mView.setProductNumber("x"+orderItem.number);
                                mView.setProductPrice("¥"+orderItem.unit_price);
                                StyleStringBuilder styleStringBuilder = new StyleStringBuilder();
                                styleStringBuilder.append("总计:");
                                StyleString styleString = new StyleString(" ¥"+equipsOrderDetailResponse.data.total_price);
                                styleString.setForegroundColor(0xfffaa013);
                                styleStringBuilder.append(styleString);
                                mView.setTotalPrice(styleStringBuilder.build());
                                mView.setUserName(equipsOrderDetailResponse.data.consignee);
                                mView.setUserPhone(equipsOrderDetailResponse.data.mobile);
                                mView.setUserAddress("详细地址: "+equipsOrderDetailResponse.data.address);
                                // The pay-price label depends on right_btn, and for other values
                                // the amount appears without a label. The final setPayPrice call
                                // below replaces any value set earlier in this branch.
                                StyleStringBuilder styleStringBuilder1 = new StyleStringBuilder();
                                if (equipsOrderDetailResponse.data.right_btn == 1) {
                                    styleStringBuilder1.append("待支付:");
                                    mView.setPayPrice(styleStringBuilder1.build());
                                } else if (equipsOrderDetailResponse.data.right_btn == 2) {
                                    styleStringBuilder1.append("已支付:");
                                }
                                StyleString styleString1 = new StyleString(" ¥"+equipsOrderDetailResponse.data.total_price);
                                styleString1.setForegroundColor(0xfffaa013);
                                styleStringBuilder1.append(styleString1);
                                mView.setPayPrice(styleStringBuilder1.build());
                                StyleStringBuilder styleStringBuilder2 = new StyleStringBuilder();
                                styleStringBuilder2.append("订单号码: ");
                                StyleString styleString2 = new StyleString(equipsOrderDetailResponse.data.order_sn);
                                styleString2.setForegroundColor(0xff4c4c4c);
                                styleStringBuilder2.append(styleString2);
                                mView.setSn(styleStringBuilder2.build());
                                StyleStringBuilder styleStringBuilder3 = new StyleStringBuilder();
                                styleStringBuilder3.append("创建时间: ");
                                StyleString styleString3 = new StyleString(equipsOrderDetailResponse.data.create_time);
                                styleString3.setForegroundColor(0xff4c4c4c);
                                styleStringBuilder3.append(styleString3);
                                mView.setCreateTime(styleStringBuilder3.build());
                                StyleStringBuilder styleStringBuilder4 = new StyleStringBuilder();
                                styleStringBuilder4.append("付款时间: ");
                                // When textEmpty reports pay_time or arrive_time as empty, "--" is
                                // shown in its place.
                                StyleString styleString4 = new StyleString(textEmpty(equipsOrderDetailResponse.data.pay_time)?"--":equipsOrderDetailResponse.data.pay_time);
                                styleString4.setForegroundColor(0xff4c4c4c);
                                styleStringBuilder4.append(styleString4);
                                mView.setPayTime(styleStringBuilder4.build());
                                StyleStringBuilder styleStringBuilder5 = new StyleStringBuilder();
                                styleStringBuilder5.append("取货时间: ");
                                StyleString styleString5 = new StyleString(textEmpty(equipsOrderDetailResponse.data.arrive_time)?"--":equipsOrderDetailResponse.data.arrive_time);
                                styleString5.setForegroundColor(0xff4c4c4c);
                                styleStringBuilder5.append(styleString5);
                                mView.setGetTime(styleStringBuilder5.build());
                            }
                        }));
    }

    @Override
    public void submit() {
        // Relies on mIsPay as last set by a load reply, so the action matches the button label the
        // view currently shows.
        if (mIsPay) {
            mView.toPay();
        } else {
            toArrive();
        }
    }

    private void toArrive() {
        // Passes false where the loads pass mIsFirst, and attaches a wait message through
        // withDialog.
        new ObservableDeal(this).deal(
                mApiService.doArrive(new OrderDetailBean.EquipsDoArriveRequest(mView.getOrderID())),
                new APIResponseDeal<OrderDetailBean.EquipsDoArriveResponse>(mView, 0, false)
                        .setApiResponse(new APIResponse<OrderDetailBean.EquipsDoArriveResponse>() {
                            @Override
                            public void Response(OrderDetailBean.EquipsDoArriveResponse equipsDoArriveResponse) {
                                // The server message is shown whether or not the request
                                // succeeded. Only a code equal to Constants.REQUEST_SUCCESS posts
                                // the two UpdateEvents, each keyed by the simple class name of
                                // MyOrderActivity or OrderDetailActivity.
                                mView.toastMessage(equipsDoArriveResponse.message);
                                if (equipsDoArriveResponse.code == Constants.REQUEST_SUCCESS) {
                                    EventBus.getDefault().post(new UpdateEvent(MyOrderActivity.class.getSimpleName()));
                                    EventBus.getDefault().post(new UpdateEvent(OrderDetailActivity.class.getSimpleName()));
                                }
                            }
                        }).withDialog("正在确认收货,请稍候"));
    }
}
