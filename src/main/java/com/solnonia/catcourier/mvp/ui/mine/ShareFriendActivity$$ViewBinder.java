/*
 * Wires ShareFriendActivity's four annotated view fields to the views in its inflated layout and
 * attaches its share, copy and save handlers, then undoes that wiring on request. bind looks up
 * each view by id and casts it into the target field. For the three views that get listeners, it
 * also keeps the view in an InnerUnbinder so unbind can detach those listeners later. The returned
 * Unbinder owns that cleanup and may be used only once.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class ShareFriendActivity$$ViewBinder<T extends ShareFriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so the layout and the annotated fields must agree.
    view = finder.findRequiredView(source, R.id.share, "field 'mShare' and method 'showShare'");
    target.mShare = finder.castView(view, R.id.share, "field 'mShare'");
    unbinder.viewShare = view;
    // A debouncing listener is used so that quick repeated taps do not each run showShare.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShare();
      }
    });
    view = finder.findRequiredView(source, R.id.copy, "field 'mCopy' and method 'copy'");
    target.mCopy = finder.castView(view, R.id.copy, "field 'mCopy'");
    unbinder.viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    view = finder.findRequiredView(source, R.id.image, "field 'mImage' and method 'save'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    unbinder.viewImage = view;
    // The long-click returns whatever save returns; since save always returns true, the press is
    // consumed and no ordinary click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShareFriendActivity> implements Unbinder {
    private T target;

    View viewShare;

    View viewCopy;

    View viewImage;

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
      viewShare.setOnClickListener(null);
      target.mShare = null;
      viewCopy.setOnClickListener(null);
      target.mCopy = null;
      viewImage.setOnLongClickListener(null);
      target.mImage = null;
      target.mScrollView = null;
    }
  }
}
