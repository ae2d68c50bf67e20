/*
 * Binds WebActivity's progress bar and WebView fields by id and clears them again on unbind. No
 * listeners are attached, so the unbinder needs only the target. A second unbind throws
 * IllegalStateException, because the target is nulled after the first.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Both views are required; a missing id stops binding, with the quoted field name in the
    // error.
    view = finder.findRequiredView(source, R.id.web_loading_progress, "field 'webLoadingProgress'");
    target.webLoadingProgress = finder.castView(view, R.id.web_loading_progress, "field 'webLoadingProgress'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WebActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only nulls the fields; the WebView itself is not destroyed here.
     */
    protected void unbind(final T target) {
      target.webLoadingProgress = null;
      target.webview = null;
    }
  }
}
