/*
 * Connects the login-result screen: the description text view goes into mResultDescribe, and
 * login_btn gets a debouncing listener that calls login(). The button has no field and is kept
 * only in the unbinder so its listener can be removed. unbind nulls the one field, detaches that
 * listener and throws if called a second time.
 */
package com.solnonia.catcourier.mvp.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class LoginResultActivity$$ViewBinder<T extends LoginResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.result_describe, "field 'mResultDescribe'");
    target.mResultDescribe = finder.castView(view, R.id.result_describe, "field 'mResultDescribe'");
    // The description mentions only the method because this view is bound to a handler and not to
    // any field.
    view = finder.findRequiredView(source, R.id.login_btn, "method 'login'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginResultActivity> implements Unbinder {
    private T target;

    View loginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mResultDescribe = null;

      loginView.setOnClickListener(null);
    }
  }
}
