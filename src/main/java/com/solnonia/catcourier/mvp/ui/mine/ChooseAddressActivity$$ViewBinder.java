/*
 * Binds ChooseAddressActivity's address, receiver name and phone inputs and its submit button from
 * a layout source, and sends debounced clicks on submit to the activity's submit method. bind
 * looks up each required view by id, casts it into the target's field, and returns an
 * InnerUnbinder that keeps a reference to the submit view. A later unbind nulls the fields and
 * removes the click listener, and a second unbind throws.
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

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.receiver_name, "field 'mReceiverName'");
    target.mReceiverName = finder.castView(view, R.id.receiver_name, "field 'mReceiverName'");
    view = finder.findRequiredView(source, R.id.recycler_phone, "field 'mRecyclerPhone'");
    target.mRecyclerPhone = finder.castView(view, R.id.recycler_phone, "field 'mRecyclerPhone'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    // Held by the unbinder so the listener can still be removed after target.mSubmit has been
    // nulled.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseAddressActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the fields are cleared at most once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mAddress = null;
      target.mReceiverName = null;
      target.mRecyclerPhone = null;
      submitView.setOnClickListener(null);
      target.mSubmit = null;
    }
  }
}
