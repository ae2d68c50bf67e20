/*
 * Looks up the four views of the health result screen by resource id and assigns them to the
 * fragment's fields. The returned unbinder nulls those fields again. Since nothing here is
 * clickable, there are no listeners to detach. A second unbind throws.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class HealthResultFragment$$ViewBinder<T extends HealthResultFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds only the target, as none of these views gets a listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.health_time, "field 'mHealthTime'");
    target.mHealthTime = finder.castView(view, R.id.health_time, "field 'mHealthTime'");
    view = finder.findRequiredView(source, R.id.health_image, "field 'mHealthImage'");
    target.mHealthImage = finder.castView(view, R.id.health_image, "field 'mHealthImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HealthResultFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so the second call throws instead
      // of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields bind set, so the fragment stops holding views from a released
     * layout.
     */
    protected void unbind(T target) {
      target.mStatus = null;
      target.mCreateTime = null;
      target.mHealthTime = null;
      target.mHealthImage = null;
    }
  }
}
