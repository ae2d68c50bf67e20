/*
 * Binds the change-phone screen's current-number field, code field, new-number field, scroll view
 * and two buttons into the activity. The send and submit buttons get debouncing listeners that
 * call sendMessage and submit, and both views are kept on the unbinder so unbind can detach those
 * listeners. The unbinder clears every bound field once; a second unbind throws.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class ChangeUserPhoneActivity$$ViewBinder<T extends ChangeUserPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.user_phone_number, "field 'mUserPhoneNumber'");
    target.mUserPhoneNumber = finder.castView(view, R.id.user_phone_number, "field 'mUserPhoneNumber'");
    view = finder.findRequiredView(source, R.id.send_message, "field 'mSendMessage' and method 'sendMessage'");
    target.mSendMessage = finder.castView(view, R.id.send_message, "field 'mSendMessage'");
    // Stored so the listener can be removed after mSendMessage is cleared.
    unbinder.sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.message_code, "field 'mMessageCode'");
    target.mMessageCode = finder.castView(view, R.id.message_code, "field 'mMessageCode'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    // Kept for the same reason as the send view, since unbind also detaches this button's
    // listener.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // The scroll view id comes from the library module's resources rather than the app's, so the
    // layout must contain that library id or the lookup fails.
    view = finder.findRequiredView(source, com.solnonia.library.R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, com.solnonia.library.R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.new_phone, "field 'mNewPhone'");
    target.mNewPhone = finder.castView(view, R.id.new_phone, "field 'mNewPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangeUserPhoneActivity> implements Unbinder {
    private T target;

    View sendMessageView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mUserPhoneNumber = null;
      sendMessageView.setOnClickListener(null);
      target.mSendMessage = null;
      target.mMessageCode = null;
      // Both listeners are detached so neither keeps a reference to the activity.
      submitView.setOnClickListener(null);
      target.mSubmit = null;
      target.mScrollView = null;
      target.mNewPhone = null;
    }
  }
}
