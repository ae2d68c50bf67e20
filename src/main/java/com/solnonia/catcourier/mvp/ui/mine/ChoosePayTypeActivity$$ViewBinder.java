/*
 * Connects ChoosePayTypeActivity's countdown digits, price, serial number, pay button, scroll
 * container and payment-list layout to views found in the source, using one required lookup per
 * field. With ButterKnife's Finder, an id missing from the source makes the lookup throw, and the
 * quoted description names the field it was meant for. The returned unbinder keeps the pay button
 * so its listener can be detached on unbind, and it refuses a second unbind.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

/**
 * Binds nine views into ChoosePayTypeActivity, and pay_now's click to payNow.
 */
public class ChoosePayTypeActivity$$ViewBinder<T extends ChoosePayTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.minute_one, "field 'mMinuteOne'");
    target.mMinuteOne = finder.castView(view, R.id.minute_one, "field 'mMinuteOne'");
    view = finder.findRequiredView(source, R.id.minute_two, "field 'mMinuteTwo'");
    target.mMinuteTwo = finder.castView(view, R.id.minute_two, "field 'mMinuteTwo'");
    view = finder.findRequiredView(source, R.id.second_one, "field 'mSecondOne'");
    target.mSecondOne = finder.castView(view, R.id.second_one, "field 'mSecondOne'");
    view = finder.findRequiredView(source, R.id.second_two, "field 'mSecondTwo'");
    target.mSecondTwo = finder.castView(view, R.id.second_two, "field 'mSecondTwo'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.sn_number, "field 'mSnNumber'");
    target.mSnNumber = finder.castView(view, R.id.sn_number, "field 'mSnNumber'");
    view = finder.findRequiredView(source, R.id.pay_now, "field 'mPayNow' and method 'payNow'");
    target.mPayNow = finder.castView(view, R.id.pay_now, "field 'mPayNow'");
    // Saved before the listener is attached, so unbind can detach it even after mPayNow has been
    // nulled.
    unbinder.payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payNow();
      }
    });
    // This id comes from the com.solnonia.library R class rather than the app's, so the inflated
    // layout must contain a view with that library id.
    view = finder.findRequiredView(source, com.solnonia.library.R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, com.solnonia.library.R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.pay_type_layer, "field 'mPayTypeLayer'");
    target.mPayTypeLayer = finder.castView(view, R.id.pay_type_layer, "field 'mPayTypeLayer'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChoosePayTypeActivity> implements Unbinder {
    private T target;

    View payNowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a repeat call fails here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound field so the views are no longer reachable from the activity, and
     * detaches pay_now's listener.
     */
    protected void unbind(T target) {
      target.mMinuteOne = null;
      target.mMinuteTwo = null;
      target.mSecondOne = null;
      target.mSecondTwo = null;
      target.mTotalPrice = null;
      target.mSnNumber = null;
      payNowView.setOnClickListener(null);
      target.mPayNow = null;
      target.mScrollView = null;
      target.mPayTypeLayer = null;
    }
  }
}
