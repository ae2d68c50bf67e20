/*
 * Connects the registration screen's views to its activity and later detaches them. bind finds
 * each required view by id, casts it into the matching activity field, and gives the send-code,
 * register and protocol views a debouncing click listener that calls the activity's own method.
 * Those three views are also kept on the returned unbinder so their listeners can be removed. The
 * unbinder works once: unbind clears every field and listener and then forgets the activity, so a
 * second call throws.
 */
package com.solnonia.catcourier.mvp.ui.login;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class UserRegisterActivity$$ViewBinder<T extends UserRegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if source has no view with this id, and
    // castView fails if the view is not the field's type, so a layout change surfaces here rather
    // than as a later null field.
    view = finder.findRequiredView(source, R.id.user_phone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.user_phone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.user_password, "field 'mUserPassword'");
    target.mUserPassword = finder.castView(view, R.id.user_password, "field 'mUserPassword'");
    view = finder.findRequiredView(source, R.id.user_repassword, "field 'mUserRepassword'");
    target.mUserRepassword = finder.castView(view, R.id.user_repassword, "field 'mUserRepassword'");
    view = finder.findRequiredView(source, R.id.user_yz, "field 'mUserYz'");
    target.mUserYz = finder.castView(view, R.id.user_yz, "field 'mUserYz'");
    view = finder.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'sendCode'");
    target.mSendCode = finder.castView(view, R.id.send_code, "field 'mSendCode'");
    // The view is kept separately because unbind must detach this listener even after the activity
    // field pointing at it has been cleared.
    unbinder.sendCodeView = view;
    // A debouncing listener drops a repeated click that arrives before the first one has been
    // handled, so a double tap calls sendCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = finder.findRequiredView(source, R.id.agree_protocol, "field 'mAgreeProtocol'");
    target.mAgreeProtocol = finder.castView(view, R.id.agree_protocol, "field 'mAgreeProtocol'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'register'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    unbinder.btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.user_protocol, "field 'mUserProtocol' and method 'userProtocol'");
    target.mUserProtocol = finder.castView(view, R.id.user_protocol, "field 'mUserProtocol'");
    unbinder.userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userProtocol();
      }
    });
    // The scroll view bound last is the container the activity later hands to its loading helper.
    view = finder.findRequiredView(source, R.id.root_contentt, "field 'root_contentt'");
    target.root_contentt = finder.castView(view, R.id.root_contentt, "field 'root_contentt'");
    return unbinder;
  }

  /**
   * Kept as an overridable factory so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserRegisterActivity> implements Unbinder {
    private T target;

    View sendCodeView;

    View btnRegisterView;

    View userProtocolView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing releases the activity and arms the check above for
      // any later call.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mUserPhone = null;
      target.mUserPassword = null;
      target.mUserRepassword = null;
      target.mUserYz = null;
      // Removing the listener also drops the anonymous listener's reference to the activity.
      sendCodeView.setOnClickListener(null);
      target.mSendCode = null;
      target.mAgreeProtocol = null;
      btnRegisterView.setOnClickListener(null);
      target.mBtnRegister = null;
      userProtocolView.setOnClickListener(null);
      target.mUserProtocol = null;
      target.root_contentt = null;
    }
  }
}
