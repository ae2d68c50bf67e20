/*
 * Wires UseAutherActivity's views to its fields. bind looks up each required view by id and casts
 * it into the matching activity field. For the five clickable views it also attaches a debouncing
 * listener that forwards to the activity's handler. The returned InnerUnbinder keeps those five
 * views so that unbind can detach their listeners and then null every bound field. The unbinder
 * can be used only once.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.support.v7.widget.AppCompatCheckBox;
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

public class UseAutherActivity$$ViewBinder<T extends UseAutherActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.example_persion_take, "field 'mExamplePersionTake'");
    target.mExamplePersionTake = finder.castView(view, R.id.example_persion_take, "field 'mExamplePersionTake'");
    view = finder.findRequiredView(source, R.id.persion_take, "field 'mPersionTake' and method 'chooseTake'");
    target.mPersionTake = finder.castView(view, R.id.persion_take, "field 'mPersionTake'");
    // Kept so that unbind can remove this listener; the activity field itself is nulled
    // separately.
    unbinder.persionTakeView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // reset, so a quick double tap calls chooseTake once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseTake();
        }
      });
    view = finder.findRequiredView(source, R.id.example_persion_id, "field 'mExamplePersionId'");
    target.mExamplePersionId = finder.castView(view, R.id.example_persion_id, "field 'mExamplePersionId'");
    view = finder.findRequiredView(source, R.id.persion_id, "field 'mPersionId' and method 'choosePersionId'");
    target.mPersionId = finder.castView(view, R.id.persion_id, "field 'mPersionId'");
    unbinder.persionIdView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.choosePersionId();
        }
      });
    view = finder.findRequiredView(source, R.id.cat_protocol, "field 'mCatProtocol' and method 'catProtocol'");
    target.mCatProtocol = finder.castView(view, R.id.cat_protocol, "field 'mCatProtocol'");
    unbinder.catProtocolView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.catProtocol();
        }
      });
    view = finder.findRequiredView(source, R.id.worker_protocol, "field 'mWorkerProtocol' and method 'workProtocol'");
    target.mWorkerProtocol = finder.castView(view, R.id.worker_protocol, "field 'mWorkerProtocol'");
    unbinder.workerProtocolView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.workProtocol();
        }
      });
    // The checkbox, the text inputs, the failure message and the scroll view have no listeners, so
    // the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.protocol_check, "field 'mProtocolCheck'");
    target.mProtocolCheck = finder.castView(view, R.id.protocol_check, "field 'mProtocolCheck'");
    view = finder.findRequiredView(source, R.id.real_name, "field 'mRealName'");
    target.mRealName = finder.castView(view, R.id.real_name, "field 'mRealName'");
    view = finder.findRequiredView(source, R.id.id_card_number, "field 'mIdCardNumber'");
    target.mIdCardNumber = finder.castView(view, R.id.id_card_number, "field 'mIdCardNumber'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, R.id.failure_message, "field 'mFailureMessage'");
    target.mFailureMessage = finder.castView(view, R.id.failure_message, "field 'mFailureMessage'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    return unbinder;
  }

  /**
   * An overridable hook that lets a subclass return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, so that a second call can be detected.
   */
  protected static class InnerUnbinder<T extends UseAutherActivity> implements Unbinder {
    private T target;

    View persionTakeView;

    View persionIdView;

    View catProtocolView;

    View workerProtocolView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a repeat call throws instead of touching the
      // cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners drops the references to target that the anonymous click handlers
     * hold. The five stored view fields are not cleared.
     */
    protected void unbind(final T target) {
      target.mExamplePersionTake = null;
      persionTakeView.setOnClickListener(null);
      target.mPersionTake = null;
      target.mExamplePersionId = null;
      persionIdView.setOnClickListener(null);
      target.mPersionId = null;
      catProtocolView.setOnClickListener(null);
      target.mCatProtocol = null;
      workerProtocolView.setOnClickListener(null);
      target.mWorkerProtocol = null;
      target.mProtocolCheck = null;
      target.mRealName = null;
      target.mIdCardNumber = null;
      submitView.setOnClickListener(null);
      target.mSubmit = null;
      target.mFailureMessage = null;
      target.mScrollView = null;
    }
  }
}
