/*
 * Binds SplashActivity's one field. bind finds the required version_name view, casts it to the
 * field type and stores it, then returns an unbinder that can clear it. No click listeners are
 * attached, so unbinding only nulls the field. Calling unbind() a second time throws
 * IllegalStateException.
 */
package com.solnonia.catcourier.mvp.ui.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

// Generated code from Butter Knife. Do not modify!
public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the target so it can null mVersionName when unbind() is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.version_name, "field 'mVersionName'");
    target.mVersionName = finder.castView(view, R.id.version_name, "field 'mVersionName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mVersionName = null;
    }
  }
}
