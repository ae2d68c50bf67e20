/*
 * Binds OrderDetailActivity's layout views to its fields with ButterKnife and wires the buy_now
 * button to buyNow(). bind looks up each required view by id in source, casts it to the field's
 * type and stores it on target. It then returns an InnerUnbinder that remembers the target and the
 * buy_now view. Calling unbind on that object nulls every bound field and detaches the click
 * listener; it may be called only once, since a second call throws.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catdispatch.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so the buy_now view can be recorded on it
        // during binding. createUnbinder is the hook a subclass binder can override to return its
        // own InnerUnbinder subclass.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws, naming the quoted field, when the id is absent from source, and
        // castView throws when the view is not of the field's type. A layout missing any of these
        // ids therefore stops binding at that lookup, with the earlier fields already set.
        view = finder.findRequiredView(source, R.id.order_status_icon, "field 'mOrderStatusIcon'");
        target.mOrderStatusIcon = finder.castView(view, R.id.order_status_icon, "field 'mOrderStatusIcon'");
        view = finder.findRequiredView(source, R.id.order_status, "field 'mOrderStatus'");
        target.mOrderStatus = finder.castView(view, R.id.order_status, "field 'mOrderStatus'");
        view = finder.findRequiredView(source, R.id.order_result, "field 'mOrderResult'");
        target.mOrderResult = finder.castView(view, R.id.order_result, "field 'mOrderResult'");
        view = finder.findRequiredView(source, R.id.status_layer, "field 'mStatusLayer'");
        target.mStatusLayer = finder.castView(view, R.id.status_layer, "field 'mStatusLayer'");
        view = finder.findRequiredView(source, R.id.local_icon, "field 'mLocalIcon'");
        target.mLocalIcon = finder.castView(view, R.id.local_icon, "field 'mLocalIcon'");
        view = finder.findRequiredView(source, R.id.receive_user, "field 'mReceiveUser'");
        target.mReceiveUser = finder.castView(view, R.id.receive_user, "field 'mReceiveUser'");
        view = finder.findRequiredView(source, R.id.receive_phone, "field 'mReceivePhone'");
        target.mReceivePhone = finder.castView(view, R.id.receive_phone, "field 'mReceivePhone'");
        view = finder.findRequiredView(source, R.id.recever_address, "field 'mReceverAddress'");
        target.mReceverAddress = finder.castView(view, R.id.recever_address, "field 'mReceverAddress'");
        view = finder.findRequiredView(source, R.id.product_image, "field 'mProductImage'");
        target.mProductImage = finder.castView(view, R.id.product_image, "field 'mProductImage'");
        view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
        target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
        view = finder.findRequiredView(source, R.id.product_type, "field 'mProductType'");
        target.mProductType = finder.castView(view, R.id.product_type, "field 'mProductType'");
        view = finder.findRequiredView(source, R.id.buy_number, "field 'mBuyNumber'");
        target.mBuyNumber = finder.castView(view, R.id.buy_number, "field 'mBuyNumber'");
        view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
        target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
        view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
        target.mTotalPrice = finder.castView(view, R.id.total_price, "field 'mTotalPrice'");
        view = finder.findRequiredView(source, R.id.order_info_title, "field 'mOrderInfoTitle'");
        target.mOrderInfoTitle = finder.castView(view, R.id.order_info_title, "field 'mOrderInfoTitle'");
        view = finder.findRequiredView(source, R.id.order_sn, "field 'mOrderSn'");
        target.mOrderSn = finder.castView(view, R.id.order_sn, "field 'mOrderSn'");
        view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
        target.mCreateTime = finder.castView(view, R.id.create_time, "field 'mCreateTime'");
        view = finder.findRequiredView(source, R.id.pay_time, "field 'mPayTime'");
        target.mPayTime = finder.castView(view, R.id.pay_time, "field 'mPayTime'");
        view = finder.findRequiredView(source, R.id.arrive_time, "field 'mArriveTime'");
        target.mArriveTime = finder.castView(view, R.id.arrive_time, "field 'mArriveTime'");
        view = finder.findRequiredView(source, R.id.order_info_layer, "field 'mOrderInfoLayer'");
        target.mOrderInfoLayer = finder.castView(view, R.id.order_info_layer, "field 'mOrderInfoLayer'");
        view = finder.findRequiredView(source, R.id.pay_price, "field 'mPayPrice'");
        target.mPayPrice = finder.castView(view, R.id.pay_price, "field 'mPayPrice'");
        // The description names both the field and the method because this one view feeds the
        // mBuyNow field and the buyNow click handler.
        view = finder.findRequiredView(source, R.id.buy_now, "field 'mBuyNow' and method 'buyNow'");
        target.mBuyNow = finder.castView(view, R.id.buy_now, "field 'mBuyNow'");
        // Kept on the unbinder so unbind can remove the listener. Without that, the listener,
        // which captures target, would keep the activity reachable from the view.
        unbinder.buyNowView = view;
        // DebouncingOnClickListener ignores further debounced clicks until it re-enables itself
        // through a posted runnable, so a fast double tap calls buyNow once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buyNow();
            }
        });
        view = finder.findRequiredView(source, R.id.pay_layer, "field 'mPayLayer'");
        target.mPayLayer = finder.castView(view, R.id.pay_layer, "field 'mPayLayer'");
        view = finder.findRequiredView(source, R.id.reresh, "field 'mReresh'");
        target.mReresh = finder.castView(view, R.id.reresh, "field 'mReresh'");
        view = finder.findRequiredView(source, R.id.order_contanter, "field 'mOrderContanter'");
        target.mOrderContanter = finder.castView(view, R.id.order_contanter, "field 'mOrderContanter'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target between bind and unbind. target also serves as the already-unbound flag,
     * because it becomes null once unbind finishes.
     */
    protected static class InnerUnbinder<T extends OrderDetailActivity> implements Unbinder {
        private T target;

        /**
         * Assigned by bind after construction; unbind(T) dereferences it, so it must be set before
         * unbind is called.
         */
        View buyNowView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of clearing an already
            // cleared binding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared before target is dropped because unbind(T) needs the reference.
            // unbind(T) is protected so a subclass unbinder can clear extra fields of its own.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mOrderStatusIcon = null;
            target.mOrderStatus = null;
            target.mOrderResult = null;
            target.mStatusLayer = null;
            target.mLocalIcon = null;
            target.mReceiveUser = null;
            target.mReceivePhone = null;
            target.mReceverAddress = null;
            target.mProductImage = null;
            target.mProductName = null;
            target.mProductType = null;
            target.mBuyNumber = null;
            target.mProductPrice = null;
            target.mTotalPrice = null;
            target.mOrderInfoTitle = null;
            target.mOrderSn = null;
            target.mCreateTime = null;
            target.mPayTime = null;
            target.mArriveTime = null;
            target.mOrderInfoLayer = null;
            target.mPayPrice = null;
            // The listener is removed through the recorded view rather than through
            // target.mBuyNow, so it is detached even though that field is nulled on the next line.
            buyNowView.setOnClickListener(null);
            target.mBuyNow = null;
            target.mPayLayer = null;
            target.mReresh = null;
            target.mOrderContanter = null;
        }
    }
}
