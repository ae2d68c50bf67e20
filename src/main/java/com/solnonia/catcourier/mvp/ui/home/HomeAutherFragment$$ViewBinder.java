/*
 * Connects HomeAutherFragment to its layout with ButterKnife. bind looks up three required views
 * by id, stores them in the fragment's fields and puts a debounced click listener on the submit
 * view that calls auther. The InnerUnbinder it returns holds the target and the submit view, and
 * its unbind reverses every assignment; that unbind may run only once per bind.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class HomeAutherFragment$$ViewBinder<T extends HomeAutherFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when source has no view with this id, and
    // castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.auther_message, "field 'mAutherMessage'");
    target.mAutherMessage = finder.castView(view, R.id.auther_message, "field 'mAutherMessage'");
    view = finder.findRequiredView(source, R.id.check_auther, "field 'mCheckAuther'");
    target.mCheckAuther = finder.castView(view, R.id.check_auther, "field 'mCheckAuther'");
    view = finder.findRequiredView(source, R.id.submit_auther, "field 'mSubmitAuther' and method 'auther'");
    target.mSubmitAuther = finder.castView(view, R.id.submit_auther, "field 'mSubmitAuther'");
    // Kept on the unbinder so unbind can detach the listener set below.
    unbinder.submitAutherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.auther();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeAutherFragment> implements Unbinder {
    private T target;

    View submitAutherView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mAutherMessage = null;
      target.mCheckAuther = null;
      submitAutherView.setOnClickListener(null);
      target.mSubmitAuther = null;
    }
  }
}
