/*
 * Wires a UserMoneyDetailsActivity to its layout. bind looks up each required view in the source,
 * casts it and stores it in the activity's fields, then attaches debounced click listeners that
 * call the activity's selector() and back(). The views that got listeners are kept on the
 * InnerUnbinder returned to the caller. A later unbind() uses them to detach the listeners and
 * null the fields, and it may run only once per binding.
 */
package com.solnonia.catcourier.mvp.ui.mine.money;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catdispatch.R;

// Generated code from Butter Knife. Do not modify!
public class UserMoneyDetailsActivity$$ViewBinder<T extends UserMoneyDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source; the description string names
    // the field or method in that failure.
    view = finder.findRequiredView(source, R.id.refresh_recycler, "field 'mRefreshRecycler'");
    target.mRefreshRecycler = finder.castView(view, R.id.refresh_recycler, "field 'mRefreshRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.selector, "field 'mSelector' and method 'selector'");
    target.mSelector = finder.castView(view, R.id.selector, "field 'mSelector'");
    // The selector view is stored on the unbinder so unbind can remove its listener later; the
    // back view below is kept the same way.
    unbinder.selectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selector();
      }
    });
    // Back has no field on the activity; it is looked up only so its click handler can be
    // attached.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UserMoneyDetailsActivity> implements Unbinder {
    private T target;

    View selectorView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws here instead of
      // touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs while target is still set; subclasses can override it to clear more.
     */
    protected void unbind(T target) {
      target.mRefreshRecycler = null;
      target.mRefreshView = null;
      selectorView.setOnClickListener(null);
      target.mSelector = null;
      backView.setOnClickListener(null);
    }
  }
}
