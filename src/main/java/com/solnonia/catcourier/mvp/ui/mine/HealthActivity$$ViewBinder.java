/*
 * Binds the single fragment container of HealthActivity into mHealthContentFragment and returns an
 * unbinder that nulls it again. findRequiredView throws if the layout has no view with that id, so
 * bind must follow inflation.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

/**
 * Binds the fragment container of HealthActivity. No click handlers are attached.
 */
public class HealthActivity$$ViewBinder<T extends HealthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string names the field in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.health_content_fragment, "field 'mHealthContentFragment'");
    target.mHealthContentFragment = (FrameLayout) finder.castView(view, R.id.health_content_fragment, "field 'mHealthContentFragment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HealthActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag, so a second unbind throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mHealthContentFragment = null;
    }
  }
}
