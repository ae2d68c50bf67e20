/*
 * Looks up four views of FinishOrderActivity by id, casts them into the activity's fields, and
 * sets a debouncing click listener on the month label. The returned InnerUnbinder later detaches
 * that listener and nulls the fields. bind must run after the layout is inflated, since
 * findRequiredView throws when an id is missing. Unbinding works only once; a second unbind
 * throws.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catdispatch.R;

/**
 * Binds the month label, the month picker and the order list of FinishOrderActivity, and routes
 * label clicks to chooseTime.
 */
public class FinishOrderActivity$$ViewBinder<T extends FinishOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.current_time, "field 'mCurrentTime' and method 'chooseTime'");
    target.mCurrentTime = (TextView) finder.castView(view, R.id.current_time, "field 'mCurrentTime'");
    // Kept so that unbind can clear the listener; the other views get no listener, so they need no
    // handle.
    unbinder.currentTimeView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not toggle the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime();
      }
    });
    view = finder.findRequiredView(source, R.id.time_recycler, "field 'mTimeRecycler'");
    target.mTimeRecycler = (RecyclerView) finder.castView(view, R.id.time_recycler, "field 'mTimeRecycler'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = (CatRefreshView) finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FinishOrderActivity> implements Unbinder {
    private T target;

    View currentTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener captures target, so it is removed first; otherwise the view would keep the
      // activity reachable after the fields are nulled.
      currentTimeView.setOnClickListener(null);
      target.mCurrentTime = null;
      target.mTimeRecycler = null;
      target.mRecycler = null;
      target.mRefreshView = null;
    }
  }
}
