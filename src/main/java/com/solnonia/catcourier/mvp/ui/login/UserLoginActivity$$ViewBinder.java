/*
 * Connects the login screen: the phone and password inputs and the register button go into fields,
 * and debouncing listeners on register, login and forget-password call the matching activity
 * methods. login_btn and forget_password get no fields; their views are kept only in the unbinder.
 * unbind clears the three fields and removes the three listeners, and it works once.
 */
package com.solnonia.catcourier.mvp.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class UserLoginActivity$$ViewBinder<T extends UserLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.user_phone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.user_phone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.user_password, "field 'mUserPassword'");
    target.mUserPassword = finder.castView(view, R.id.user_password, "field 'mUserPassword'");
    // mBtnRegister is bound both as a field, which UserLoginActivity.initView resizes, and as a
    // click source.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'registUser'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    unbinder.registUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registUser();
      }
    });
    // The id is looked up in this activity's own source, so sharing login_btn with the result
    // screen's layout does not conflict.
    view = finder.findRequiredView(source, R.id.login_btn, "method 'login'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // The description names forgetPassord exactly as the target method is spelled, so the error
    // text matches the method.
    view = finder.findRequiredView(source, R.id.forget_password, "method 'forgetPassord'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassord();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserLoginActivity> implements Unbinder {
    private T target;

    View registUserView;
    View loginView;
    View forgetPasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call always throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Depends on bind having stored all three views, since their listeners are detached without
     * null checks.
     */
    protected void unbind(T target) {
      target.mUserPhone = null;
      target.mUserPassword = null;
      target.mBtnRegister = null;

      registUserView.setOnClickListener(null);
      loginView.setOnClickListener(null);
      forgetPasswordView.setOnClickListener(null);
    }
  }
}
