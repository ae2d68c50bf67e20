/*
 * Wires NewTasksFragment's views from a source view. The exam banner becomes both the mExamInfo
 * field and a click target for toExam, the refresh button only calls refresh, and the remaining
 * ids fill plain fields. The InnerUnbinder remembers the two clickable views in view2131624265 and
 * view2131624267, so that unbind can detach their listeners before nulling the fields.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class NewTasksFragment$$ViewBinder<T extends com.solnonia.catcourier.mvp.ui.home.NewTasksFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.exam_info, "field 'mExamInfo' and method 'toExam'");
    target.mExamInfo = (TextView) finder.castView(view, R.id.exam_info, "field 'mExamInfo'");
    // The view variable is reused for later lookups; without this stored reference, unbind could
    // not clear this listener.
    unbinder.view2131624265 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toExam(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.new_order_text, "field 'mNewOrderText'");
    target.mNewOrderText = (TextView) finder.castView(view, R.id.new_order_text, "field 'mNewOrderText'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.refresh, "method 'refresh'");
    unbinder.view2131624267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.refresh(
        );
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.solnonia.catcourier.mvp.ui.home.NewTasksFragment> implements Unbinder {
    private T target;

    View view2131624265;

    View view2131624267;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target was cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view2131624265.setOnClickListener(null);
      target.mExamInfo = null;
      target.mNewOrderText = null;
      target.mRecycler = null;
      target.mLine = null;
      view2131624267.setOnClickListener(null);
    }
  }
}
