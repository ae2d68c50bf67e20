/*
 * Connects HomeOrderDetailsActivity's view fields and click handlers to its inflated layout, and
 * later disconnects them. bind looks up each field's view by resource id in source, casts it to
 * the field's type and assigns it on the target. For the seven clickable views it also installs a
 * debounced listener that calls the matching activity method, and it records each of those views
 * in an InnerUnbinder. The caller keeps that unbinder; its unbind removes the listeners and nulls
 * every field, so bind must complete before unbind runs, and unbind can run only once.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

/**
 * The type parameter lets one binder serve HomeOrderDetailsActivity and its subclasses, since it
 * only touches fields and methods declared on that class.
 */
public class HomeOrderDetailsActivity$$ViewBinder<T extends HomeOrderDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; views that need a listener outlive their step only by
    // being copied into the unbinder.
    View view;
    // findRequiredView throws with the quoted description when the layout has no view with this
    // id, so a missing view stops binding at once instead of leaving a null field. castView
    // likewise fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.taker_money, "field 'mTakerMoney'");
    target.mTakerMoney = finder.castView(view, R.id.taker_money, "field 'mTakerMoney'");
    view = finder.findRequiredView(source, R.id.send_time, "field 'mSendTime'");
    target.mSendTime = finder.castView(view, R.id.send_time, "field 'mSendTime'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.get_icon, "field 'mGetIcon'");
    target.mGetIcon = finder.castView(view, R.id.get_icon, "field 'mGetIcon'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.consignee_distance, "field 'mConsigneeDistance'");
    target.mConsigneeDistance = finder.castView(view, R.id.consignee_distance, "field 'mConsigneeDistance'");
    view = finder.findRequiredView(source, R.id.send_icon, "field 'mSendIcon'");
    target.mSendIcon = finder.castView(view, R.id.send_icon, "field 'mSendIcon'");
    view = finder.findRequiredView(source, R.id.consignee_address, "field 'mConsigneeAddress'");
    target.mConsigneeAddress = finder.castView(view, R.id.consignee_address, "field 'mConsigneeAddress'");
    view = finder.findRequiredView(source, R.id.delivery_fee, "field 'mDeliveryFee'");
    target.mDeliveryFee = finder.castView(view, R.id.delivery_fee, "field 'mDeliveryFee'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.pay_amount, "field 'mPayAmount'");
    target.mPayAmount = finder.castView(view, R.id.pay_amount, "field 'mPayAmount'");
    view = finder.findRequiredView(source, R.id.order_sn, "field 'mOrderSn'");
    target.mOrderSn = finder.castView(view, R.id.order_sn, "field 'mOrderSn'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime'");
    target.mOrderTime = finder.castView(view, R.id.order_time, "field 'mOrderTime'");
    view = finder.findRequiredView(source, R.id.memo, "field 'mMemo'");
    target.mMemo = finder.castView(view, R.id.memo, "field 'mMemo'");
    view = finder.findRequiredView(source, R.id.get_order_time, "field 'mGetOrderTime'");
    target.mGetOrderTime = finder.castView(view, R.id.get_order_time, "field 'mGetOrderTime'");
    view = finder.findRequiredView(source, R.id.delivery_time, "field 'mDeliveryTime'");
    target.mDeliveryTime = finder.castView(view, R.id.delivery_time, "field 'mDeliveryTime'");
    view = finder.findRequiredView(source, R.id.arrive_time, "field 'mArriveTime'");
    target.mArriveTime = finder.castView(view, R.id.arrive_time, "field 'mArriveTime'");
    view = finder.findRequiredView(source, R.id.waste_time, "field 'mWasteTime'");
    target.mWasteTime = finder.castView(view, R.id.waste_time, "field 'mWasteTime'");
    view = finder.findRequiredView(source, R.id.order_finish_time, "field 'mOrderFinishTime'");
    target.mOrderFinishTime = finder.castView(view, R.id.order_finish_time, "field 'mOrderFinishTime'");
    view = finder.findRequiredView(source, R.id.get_order_time_take, "field 'mGetOrderTimeTake'");
    target.mGetOrderTimeTake = finder.castView(view, R.id.get_order_time_take, "field 'mGetOrderTimeTake'");
    // Views that also get a handler carry a description naming both the field and the method, so
    // the error for a missing view reports both.
    view = finder.findRequiredView(source, R.id.connect, "field 'mConnect' and method 'connect'");
    target.mConnect = finder.castView(view, R.id.connect, "field 'mConnect'");
    // Kept in the unbinder because unbind removes this listener through it; without that step the
    // view would keep a listener that holds the activity.
    unbinder.connectView = view;
    // DebouncingOnClickListener ignores further clicks until its debounce window after an accepted
    // click has passed, then calls doClick for the accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.connect();
      }
    });
    view = finder.findRequiredView(source, R.id.order_take_or_sending_time, "field 'mOrderTakeOrSendingTime'");
    target.mOrderTakeOrSendingTime = finder.castView(view, R.id.order_take_or_sending_time, "field 'mOrderTakeOrSendingTime'");
    view = finder.findRequiredView(source, R.id.fight_order, "field 'mFightOrder' and method 'fightOrder'");
    target.mFightOrder = finder.castView(view, R.id.fight_order, "field 'mFightOrder'");
    unbinder.fightOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.fightOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.order_receive, "field 'mOrderReceive'");
    target.mOrderReceive = finder.castView(view, R.id.order_receive, "field 'mOrderReceive'");
    view = finder.findRequiredView(source, R.id.guide, "field 'mGuide' and method 'guideTo'");
    target.mGuide = finder.castView(view, R.id.guide, "field 'mGuide'");
    unbinder.guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.guideTo();
      }
    });
    view = finder.findRequiredView(source, R.id.connect_persion, "field 'mConnectPersion' and method 'connectOther'");
    target.mConnectPersion = finder.castView(view, R.id.connect_persion, "field 'mConnectPersion'");
    unbinder.connectPersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.connectOther();
      }
    });
    // This listener leads to takeOrFinishOrder, which hands the action to the presenter; the
    // debounce applies here as it does for the other six clickable views.
    view = finder.findRequiredView(source, R.id.receive_btn, "field 'mReceiveBtn' and method 'takeOrFinishOrder'");
    target.mReceiveBtn = finder.castView(view, R.id.receive_btn, "field 'mReceiveBtn'");
    unbinder.receiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.takeOrFinishOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.order_take_or_sending, "field 'mOrderTakeOrSending'");
    target.mOrderTakeOrSending = finder.castView(view, R.id.order_take_or_sending, "field 'mOrderTakeOrSending'");
    view = finder.findRequiredView(source, R.id.connect_store, "field 'mConnectStore' and method 'connectStore'");
    target.mConnectStore = finder.castView(view, R.id.connect_store, "field 'mConnectStore'");
    unbinder.connectStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.connectStore();
      }
    });
    view = finder.findRequiredView(source, R.id.connect_receiver, "field 'mConnectReceiver' and method 'connectReceiver'");
    target.mConnectReceiver = finder.castView(view, R.id.connect_receiver, "field 'mConnectReceiver'");
    unbinder.connectReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.connectReceiver();
      }
    });
    view = finder.findRequiredView(source, R.id.order_finish_contact, "field 'mOrderFinishContact'");
    target.mOrderFinishContact = finder.castView(view, R.id.order_finish_contact, "field 'mOrderFinishContact'");
    view = finder.findRequiredView(source, R.id.order_detail_content, "field 'mOrderDetailContent'");
    target.mOrderDetailContent = finder.castView(view, R.id.order_detail_content, "field 'mOrderDetailContent'");
    view = finder.findRequiredView(source, R.id.order_items, "field 'mOrderItems'");
    target.mOrderItems = finder.castView(view, R.id.order_items, "field 'mOrderItems'");
    // After this returns, every field listed above is non-null on the target until the returned
    // unbinder's unbind is called.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass, for example one
   * whose unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the views that got click listeners, which is everything needed to undo
   * bind.
   */
  protected static class InnerUnbinder<T extends HomeOrderDetailsActivity> implements Unbinder {
    /**
     * Nulled at the end of the first unbind; the check there uses it to reject a second call.
     */
    private T target;

    /**
     * Each of these is a view that got a click listener in bind. unbind(T) dereferences all seven,
     * so it depends on a bind that ran to completion.
     */
    View connectView;
    View fightOrderView;
    View guideView;
    View connectPersionView;
    View receiveBtnView;
    View connectStoreView;
    View connectReceiverView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws IllegalStateException rather than running the clearing again on an
      // activity that was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing goes through the overridable unbind(T) before target is dropped, so an override
      // still receives the activity.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the activity stops referencing the layout, and removes each click
     * listener, since each listener holds the activity. Each listener is removed just before its
     * field is nulled.
     */
    protected void unbind(T target) {
      target.mTakerMoney = null;
      target.mSendTime = null;
      target.mMapView = null;
      target.mGetIcon = null;
      target.mName = null;
      target.mAddress = null;
      target.mConsigneeDistance = null;
      target.mSendIcon = null;
      target.mConsigneeAddress = null;
      target.mDeliveryFee = null;
      target.mTotalPrice = null;
      target.mPayAmount = null;
      target.mOrderSn = null;
      target.mOrderTime = null;
      target.mMemo = null;
      target.mGetOrderTime = null;
      target.mDeliveryTime = null;
      target.mArriveTime = null;
      target.mWasteTime = null;
      target.mOrderFinishTime = null;
      target.mGetOrderTimeTake = null;
      connectView.setOnClickListener(null);
      target.mConnect = null;
      target.mOrderTakeOrSendingTime = null;
      fightOrderView.setOnClickListener(null);
      target.mFightOrder = null;
      target.mOrderReceive = null;
      guideView.setOnClickListener(null);
      target.mGuide = null;
      connectPersionView.setOnClickListener(null);
      target.mConnectPersion = null;
      receiveBtnView.setOnClickListener(null);
      target.mReceiveBtn = null;
      target.mOrderTakeOrSending = null;
      connectStoreView.setOnClickListener(null);
      target.mConnectStore = null;
      connectReceiverView.setOnClickListener(null);
      target.mConnectReceiver = null;
      target.mOrderFinishContact = null;
      target.mOrderDetailContent = null;
      target.mOrderItems = null;
    }
  }
}
