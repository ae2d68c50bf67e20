/*
 * Shows one product's details for the id the view supplies and submits a purchase order built from
 * the view's form values. loading() sends the detail request, pushes each field to the view,
 * strips attribute options with zero stock, then sets the option list, stock and default
 * selection. verify() turns the view's attribute string into a map and posts the order with a
 * progress dialog; a success code leads to the order detail, any other code shows the server
 * message.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.mvp.contractor.mine.ShoppingDetailContractor;
import com.solnonia.catcourier.mvp.model.mine.OrderDetailBean;
import com.solnonia.catcourier.mvp.model.mine.ShoppingDetailBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;

import java.util.HashMap;

import javax.inject.Inject;

public class ShoppingDetailPresenter extends BaseImpPresenter<ShoppingDetailContractor.IView> implements ShoppingDetailContractor.IPresenter {

    /**
     * Passed to the detail request handler and set false in the first response callback; verify()
     * always passes false instead.
     */
    private boolean mIsFirst = true;

    @Inject
    public ShoppingDetailPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        new ObservableDeal(this).deal(mApiService.equipsDetails(new ShoppingDetailBean.EquipsDetailRequest(mView.getProductId())),
                new APIResponseDeal<ShoppingDetailBean.EquipsDetailResponse>(mView, 0,
                        mIsFirst).setApiResponse(new APIResponse<ShoppingDetailBean.EquipsDetailResponse>() {
                    @Override
                    public void Response(ShoppingDetailBean.EquipsDetailResponse equipsDetailResponse) {

                        mIsFirst = false;

                        mView.setAttrs(equipsDetailResponse.data.attrs);

                        mView.setBrief(equipsDetailResponse.data.brief);
                        mView.setImageDetail(equipsDetailResponse.data.description);
                        mView.setName(equipsDetailResponse.data.name);
                        mView.setOriginPice(equipsDetailResponse.data.origin_price);
                        mView.setSells(equipsDetailResponse.data.sale);
                        mView.setPrice(equipsDetailResponse.data.price);
                        mView.setSlider(equipsDetailResponse.data.imgs);

                        // Filtering runs before setEquipAttrs() so the view receives only options
                        // with nonzero stock; the response list is changed in place.
                        removeNoSku(equipsDetailResponse);

                        mView.setEquipAttrs(equipsDetailResponse.data.equip_attrs);

                        mView.setSku(equipsDetailResponse.data.stock);
                        mView.setSelectedAttr(equipsDetailResponse.data.default_attr);
                        mView.setSelectedAttrTitle(equipsDetailResponse.data.default_attr_str);
                    }
                }));
    }


    /**
     * 剔除库存为0的属性
     */
    private void removeNoSku(ShoppingDetailBean.EquipsDetailResponse equipsDetailResponse) {
        // The i-- after remove() keeps the index on the element that shifted into the removed
        // slot: for stocks [0, 0, 5], i=0 removes the first, stays at 0 and removes the second,
        // then keeps the third; without it the second zero would be skipped.
        for (int i = 0; i < equipsDetailResponse.data.equip_attrs.size(); i++) {
            ShoppingDetailBean.EquipsDetailResponse.Data.EquipAttrs eq = equipsDetailResponse.data.equip_attrs.get(i);
            if (eq.stock == 0) {
                equipsDetailResponse.data.equip_attrs.remove(i);
                i--;
            }
        }
    }

    @Override
    public void verify() {
        String attrs = mView.getAttrs();
        HashMap<String, String> attrsMap = new HashMap<>();
        // An attrs string "a_b,c_d" yields {a=b, c=d}; a repeated key keeps its last value, text
        // after a second underscore is dropped, and a pair with no underscore makes the [1] index
        // throw.
        if (!textEmpty(attrs)) {
            String[] pairs = attrs.split(",");
            for (String pair : pairs)
                attrsMap.put(pair.split("_")[0], pair.split("_")[1]);
        }

        new ObservableDeal(this).deal(mApiService.equipsDobuy(
                new OrderDetailBean.EquipsDobuyRequest(mView.getID(), mView.getNumber(),
                        mView.getUserName(), mView.getUserPhone(), mView.getUserAddress(), attrsMap)),
                new APIResponseDeal<OrderDetailBean.EquipsDobuyResponse>(mView, 0, false)
                        .setApiResponse(new APIResponse<OrderDetailBean.EquipsDobuyResponse>() {
                            @Override
                            public void Response(OrderDetailBean.EquipsDobuyResponse equipsDobuyResponse) {
                                // Navigation happens only on Constants.REQUEST_SUCCESS; any other
                                // code is shown as a toast and the screen stays as it is.
                                if (equipsDobuyResponse.code == Constants.REQUEST_SUCCESS) {
                                    mView.toOrderDetail();
                                } else
                                    mView.toastMessage(equipsDobuyResponse.message);
                            }
                        }).withDialog("正在提交，请稍候"));

    }
}
