/*
 * Binds the withdrawal-choice screen's views into the activity's fields and wires three click
 * handlers. bind looks each id up in source through the Finder and casts the view into the
 * matching target field. For the alipy_take_layer row, the union_take_layer row and
 * submit_require, it also stores the view in the unbinder and attaches a debouncing listener that
 * calls alipyTake, unionTake or check. The returned InnerUnbinder later detaches those listeners
 * and nulls every field, and it can be used only once.
 */
package com.solnonia.catcourier.mvp.ui.mine.money;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class TakeMoneyChooseActivity$$ViewBinder<T extends TakeMoneyChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is bound; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the inflated layout, and the quoted text names
    // the field in that error; castView likewise reports a view of the wrong type.
    view = finder.findRequiredView(source, R.id.money_left, "field 'mMoneyLeft'");
    target.mMoneyLeft = finder.castView(view, R.id.money_left, "field 'mMoneyLeft'");
    view = finder.findRequiredView(source, R.id.tips, "field 'mTips'");
    target.mTips = finder.castView(view, R.id.tips, "field 'mTips'");
    view = finder.findRequiredView(source, R.id.alipy_take, "field 'mAlipyTake'");
    target.mAlipyTake = finder.castView(view, R.id.alipy_take, "field 'mAlipyTake'");
    // This view backs both a field and a click method, which is why the description names both;
    // keeping it in the unbinder lets unbind clear its listener after the field is nulled.
    view = finder.findRequiredView(source, R.id.alipy_take_layer, "field 'mAlipyTakeLayer' and method 'alipyTake'");
    target.mAlipyTakeLayer = finder.castView(view, R.id.alipy_take_layer, "field 'mAlipyTakeLayer'");
    unbinder.alipyTakeLayerView = view;
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // dispatched, so a double tap calls alipyTake once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.alipyTake();
      }
    });
    view = finder.findRequiredView(source, R.id.union_take, "field 'mUnionTake'");
    target.mUnionTake = finder.castView(view, R.id.union_take, "field 'mUnionTake'");
    view = finder.findRequiredView(source, R.id.union_take_layer, "field 'mUnionTakeLayer' and method 'unionTake'");
    target.mUnionTakeLayer = finder.castView(view, R.id.union_take_layer, "field 'mUnionTakeLayer'");
    unbinder.unionTakeLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.unionTake();
      }
    });
    view = finder.findRequiredView(source, R.id.content_root, "field 'mContentRoot'");
    target.mContentRoot = finder.castView(view, R.id.content_root, "field 'mContentRoot'");
    view = finder.findRequiredView(source, R.id.take_money_number, "field 'mTakeMoneyNumber'");
    target.mTakeMoneyNumber = finder.castView(view, R.id.take_money_number, "field 'mTakeMoneyNumber'");
    // A double tap on submit_require is debounced too, so check reaches the presenter once per
    // burst of taps.
    view = finder.findRequiredView(source, R.id.submit_require, "field 'mSubmitRequire' and method 'check'");
    target.mSubmitRequire = finder.castView(view, R.id.submit_require, "field 'mSubmitRequire'");
    unbinder.submitRequireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.check();
      }
    });
    return unbinder;
  }

  /**
   * Called once per bind, before any view lookup, so the unbinder always refers to the same target
   * the fields are written into.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TakeMoneyChooseActivity> implements Unbinder {
    /**
     * Set to null by the first unbind; the null value is what marks the bindings as already
     * cleared.
     */
    private T target;

    View alipyTakeLayerView;

    View unionTakeLayerView;

    View submitRequireView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of quietly doing nothing, because target is nulled after
      // the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than through target's fields, since
     * those fields are nulled in this same pass; the order mirrors bind.
     */
    protected void unbind(T target) {
      target.mMoneyLeft = null;
      target.mTips = null;
      target.mAlipyTake = null;
      alipyTakeLayerView.setOnClickListener(null);
      target.mAlipyTakeLayer = null;
      target.mUnionTake = null;
      unionTakeLayerView.setOnClickListener(null);
      target.mUnionTakeLayer = null;
      target.mContentRoot = null;
      target.mTakeMoneyNumber = null;
      submitRequireView.setOnClickListener(null);
      target.mSubmitRequire = null;
    }
  }
}
