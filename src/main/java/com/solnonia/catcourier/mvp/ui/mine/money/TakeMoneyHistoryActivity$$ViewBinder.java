/*
 * Binds the recycler and refresh_view views of TakeMoneyHistoryActivity into its two fields,
 * throwing if either id is missing or has the wrong type. No click handlers are attached, so the
 * returned unbinder only nulls the two fields and rejects a second unbind.
 */
package com.solnonia.catcourier.mvp.ui.mine.money;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catdispatch.R;

public class TakeMoneyHistoryActivity$$ViewBinder<T extends TakeMoneyHistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The id is recycler while the field is mRefreshRecycler; the quoted text names the field in
    // any lookup error.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRefreshRecycler'");
    target.mRefreshRecycler = finder.castView(view, R.id.recycler, "field 'mRefreshRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TakeMoneyHistoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a repeated unbind throws rather than touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshRecycler = null;
      target.mRefreshView = null;
    }
  }
}
