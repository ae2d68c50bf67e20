/*
 * Binds HomeOrdersFragment's tab strip and view pager from the layout by id, and returns an
 * unbinder that nulls both fields in a single permitted call.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class HomeOrdersFragment$$ViewBinder<T extends HomeOrdersFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws with its quoted description if the id is missing or the view has the
    // wrong type, so a failure names the field.
    view = finder.findRequiredView(source, R.id.order_tab, "field 'mOrderTab'");
    target.mOrderTab = finder.castView(view, R.id.order_tab, "field 'mOrderTab'");
    view = finder.findRequiredView(source, R.id.order_pager, "field 'mOrderPager'");
    target.mOrderPager = finder.castView(view, R.id.order_pager, "field 'mOrderPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeOrdersFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is dropped after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mOrderTab = null;
      target.mOrderPager = null;
    }
  }
}
