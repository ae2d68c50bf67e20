/*
 * Looks up the health card screen's views by resource id and assigns them to the fragment's
 * fields. It also attaches debounced click handlers to the date row, the card image and the submit
 * button, which call the fragment's chooseDate, healthCard and submit. bind returns an
 * InnerUnbinder that keeps the three clickable views, so unbind can detach their listeners and
 * null every bound field. The unbinder can be used once; a second unbind call throws.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class HealthDoVerifyFragment$$ViewBinder<T extends HealthDoVerifyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; createUnbinder is protected so a subclass can return its own unbinder
    // type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.card_date, "field 'mCardDate'");
    target.mCardDate = finder.castView(view, R.id.card_date, "field 'mCardDate'");
    view = finder.findRequiredView(source, R.id.choose_date, "field 'mChooseDate' and method 'chooseDate'");
    target.mChooseDate = finder.castView(view, R.id.choose_date, "field 'mChooseDate'");
    // The raw view is kept on the unbinder because unbind must remove its listener, and the
    // fragment field is nulled in the same pass.
    unbinder.chooseDateView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has run
    // again, so a fast double tap opens one date dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDate();
      }
    });
    view = finder.findRequiredView(source, R.id.example_health_card, "field 'mExampleHealthCard'");
    target.mExampleHealthCard = finder.castView(view, R.id.example_health_card, "field 'mExampleHealthCard'");
    view = finder.findRequiredView(source, R.id.health_card, "field 'mHealthCard' and method 'healthCard'");
    target.mHealthCard = finder.castView(view, R.id.health_card, "field 'mHealthCard'");
    unbinder.healthCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.healthCard();
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.error_message, "field 'mErrorMessage'");
    target.mErrorMessage = finder.castView(view, R.id.error_message, "field 'mErrorMessage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HealthDoVerifyFragment> implements Unbinder {
    private T target;

    View submitView;

    View healthCardView;

    View chooseDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, which makes a second unbind fail loudly
      // instead of hitting null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCardDate = null;
      // Each listener is detached before its field is nulled, so a lingering view cannot call back
      // into the released fragment.
      chooseDateView.setOnClickListener(null);
      target.mChooseDate = null;
      target.mExampleHealthCard = null;
      healthCardView.setOnClickListener(null);
      target.mHealthCard = null;
      submitView.setOnClickListener(null);
      target.mSubmit = null;
      target.mErrorMessage = null;
    }
  }
}
