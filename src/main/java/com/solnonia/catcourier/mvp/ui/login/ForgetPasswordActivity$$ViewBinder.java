/*
 * Connects the password-recovery screen's views to its activity's fields and sends clicks on four
 * of them to the activity's handler methods. bind finds each view by resource id in source and
 * casts it into the matching target field. For each clickable view it also keeps the view in the
 * unbinder and attaches a debouncing listener that calls the target method. The returned
 * InnerUnbinder is what undoes this: unbind clears all nine fields and removes the four listeners,
 * and it can succeed only once.
 */
package com.solnonia.catcourier.mvp.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description is used only in the error raised when the id is absent from source or
    // the view has the wrong type; it names the field and, where one exists, the click method.
    view = finder.findRequiredView(source, R.id.user_phone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.user_phone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.send_message, "field 'mSendMessage' and method 'sendMessage'");
    target.mSendMessage = finder.castView(view, R.id.send_message, "field 'mSendMessage'");
    // This second reference to the same view lets unbind remove the listener after mSendMessage
    // itself has been nulled.
    unbinder.sendMessageView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled on the main thread, so a quick double tap calls sendMessage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.message_code, "field 'mMessageCode'");
    target.mMessageCode = finder.castView(view, R.id.message_code, "field 'mMessageCode'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.change_text_password, "field 'mChangeTextPassword' and method 'changePassword'");
    target.mChangeTextPassword = finder.castView(view, R.id.change_text_password, "field 'mChangeTextPassword'");
    unbinder.changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.repassword, "field 'mRepassword'");
    target.mRepassword = finder.castView(view, R.id.repassword, "field 'mRepassword'");
    view = finder.findRequiredView(source, R.id.change_text_repassword, "field 'mChangeTextRepassword' and method 'changeRePassword'");
    target.mChangeTextRepassword = finder.castView(view, R.id.change_text_repassword, "field 'mChangeTextRepassword'");
    unbinder.changeRePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.password_back, "field 'mPasswordBack' and method 'passwordBack'");
    target.mPasswordBack = finder.castView(view, R.id.password_back, "field 'mPasswordBack'");
    unbinder.passwordBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordBack();
      }
    });
    // mContentRoot has no click handler, so it is only stored in the field and not recorded in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.content_root, "field 'mContentRoot'");
    target.mContentRoot = finder.castView(view, R.id.content_root, "field 'mContentRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ForgetPasswordActivity> implements Unbinder {
    private T target;

    View sendMessageView;
    View changePasswordView;
    View changeRePasswordView;
    View passwordBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first call, so a second unbind always fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Requires a completed bind, because the four view references are dereferenced without checks;
     * fields are cleared before listeners are detached.
     */
    protected void unbind(T target) {
      target.mUserPhone = null;
      target.mSendMessage = null;
      target.mMessageCode = null;
      target.mPassword = null;
      target.mChangeTextPassword = null;
      target.mRepassword = null;
      target.mChangeTextRepassword = null;
      target.mPasswordBack = null;
      target.mContentRoot = null;

      sendMessageView.setOnClickListener(null);
      changePasswordView.setOnClickListener(null);
      changeRePasswordView.setOnClickListener(null);
      passwordBackView.setOnClickListener(null);
    }
  }
}
