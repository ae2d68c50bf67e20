/*
 * Binds the review page's recycler and refresh view to its fields and returns an unbinder that
 * nulls them again. No click handlers are attached, so the unbinder keeps only the target. Its
 * unbind may run once, and a second call throws.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catdispatch.R;

public class UserCenterDiscussFragment$$ViewBinder<T extends com.solnonia.catcourier.mvp.ui.mine.UserCenterDiscussFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with a message naming the field when the id is missing from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return an unbinder that also clears its own
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.solnonia.catcourier.mvp.ui.mine.UserCenterDiscussFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecycler = null;
      target.mRefreshView = null;
    }
  }
}
