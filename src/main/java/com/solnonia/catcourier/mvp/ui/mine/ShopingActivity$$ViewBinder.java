/*
 * Binds ShopingActivity's list and refresh-view fields to the views with ids recycler and
 * refresh_view, and clears them again on unbind. No listeners are attached, so the unbinder needs
 * only the target and not the views.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catdispatch.R;

public class ShopingActivity$$ViewBinder<T extends ShopingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field name if the layout lacks the id, and castView then
    // checks that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first.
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
