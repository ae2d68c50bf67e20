/*
 * Binds GuideFragment's background image and start button by their ids, and sends clicks on the
 * button to the fragment's nowUse. The unbinder keeps the button view so that unbinding can remove
 * the click listener before it clears both fields.
 */
package com.solnonia.catcourier.mvp.ui.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.guide_bg, "field 'mGuideBg'");
    target.mGuideBg = finder.castView(view, R.id.guide_bg, "field 'mGuideBg'");
    // Both lookups are required, so a layout missing either id fails at bind time.
    view = finder.findRequiredView(source, R.id.now_use, "field 'mNowUse' and method 'nowUse'");
    target.mNowUse = finder.castView(view, R.id.now_use, "field 'mNowUse'");
    unbinder.nowUseView = view;
    // ButterKnife's debouncing listener ignores a new click while an earlier one is still being
    // handled, so rapid taps do not each call nowUse.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nowUse();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuideFragment> implements Unbinder {
    private T target;

    View nowUseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind call clears target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mGuideBg = null;
      // The listener is removed through the saved view, because the target's field is set to null
      // on the next line.
      nowUseView.setOnClickListener(null);
      target.mNowUse = null;
    }
  }
}
