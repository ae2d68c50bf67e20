/*
 * Binds the change-password screen's old, new and repeated password fields and its submit button
 * into the activity. The button gets a debouncing listener that calls changePassword and is kept
 * on the unbinder, so unbind can detach that listener before clearing the fields. The unbinder
 * works once; a second unbind throws.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.old_pwd, "field 'mOldPwd'");
    target.mOldPwd = finder.castView(view, R.id.old_pwd, "field 'mOldPwd'");
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'mNewPwd'");
    target.mNewPwd = finder.castView(view, R.id.new_pwd, "field 'mNewPwd'");
    view = finder.findRequiredView(source, R.id.re_new_pwd, "field 'mReNewPwd'");
    target.mReNewPwd = finder.castView(view, R.id.re_new_pwd, "field 'mReNewPwd'");
    view = finder.findRequiredView(source, R.id.btn_change_password, "field 'mBtnChangePassword' and method 'changePassword'");
    target.mBtnChangePassword = finder.castView(view, R.id.btn_change_password, "field 'mBtnChangePassword'");
    // Stored so unbind can reach the button after mBtnChangePassword has been cleared.
    unbinder.changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangePasswordActivity> implements Unbinder {
    private T target;

    View changePasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mOldPwd = null;
      target.mNewPwd = null;
      target.mReNewPwd = null;
      // Detaching the listener releases its hold on the activity along with the cleared fields.
      changePasswordView.setOnClickListener(null);
      target.mBtnChangePassword = null;
    }
  }
}
