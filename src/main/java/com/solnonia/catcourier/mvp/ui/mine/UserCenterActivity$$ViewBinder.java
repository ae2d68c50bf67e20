/*
 * Binds the user-center activity's views to its fields and sends clicks on back, practice_layer
 * and shopping to its methods. It then returns an unbinder that can undo all of this. bind looks
 * up each view by id through the Finder, casts it to the field's type and stores it. For each
 * clickable view it also keeps the View in the unbinder, so that unbind can remove the listener
 * later. unbind works once: it nulls the fields, clears the three listeners and drops the target,
 * and a second call throws.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catcourier.widget.UserCenterContanter;
import com.solnonia.catdispatch.R;

public class UserCenterActivity$$ViewBinder<T extends com.solnonia.catcourier.mvp.ui.mine.UserCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click view can be recorded in it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not found in source, and the description string names
    // the field in the error it reports.
    view = finder.findRequiredView(source, R.id.bar_layer, "field 'mBarLayer'");
    target.mBarLayer = finder.castView(view, R.id.bar_layer, "field 'mBarLayer'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.back_position, "field 'mBackPosition'");
    target.mBackPosition = finder.castView(view, R.id.back_position, "field 'mBackPosition'");
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'mUserAvatar'");
    target.mUserAvatar = finder.castView(view, R.id.user_avatar, "field 'mUserAvatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_center_title_layer, "field 'mUserCenterTitleLayer'");
    target.mUserCenterTitleLayer = finder.castView(view, R.id.user_center_title_layer, "field 'mUserCenterTitleLayer'");
    view = finder.findRequiredView(source, R.id.practice, "field 'mPractice'");
    target.mPractice = finder.castView(view, R.id.practice, "field 'mPractice'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    // The back view is both a field and a click target, so its description names the field and the
    // method, and the same View is cast into mBack and given a listener.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    unbinder.backView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.user_phone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.user_phone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.tab_layer, "field 'mTabLayer'");
    target.mTabLayer = finder.castView(view, R.id.tab_layer, "field 'mTabLayer'");
    view = finder.findRequiredView(source, R.id.content_layer, "field 'mContentLayer'");
    target.mContentLayer = finder.castView(view, R.id.content_layer, "field 'mContentLayer'");
    // practice_layer has no field on the activity; it is looked up only for its click, so the
    // unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.practice_layer, "method 'practice'");
    unbinder.practiceLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.practice();
      }
    });
    view = finder.findRequiredView(source, R.id.shopping, "method 'shopping'");
    unbinder.shoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopping();
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder that also
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target plus the three views that carry click listeners, which unbind needs in
   * order to detach them.
   */
  protected static class InnerUnbinder<T extends com.solnonia.catcourier.mvp.ui.mine.UserCenterActivity> implements Unbinder {
    private T target;

    View backView;

    View practiceLayerView;

    View shoppingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind and doubles as the "already unbound" flag.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the target's fields, because
     * practice_layer and shopping have no field to reach them through.
     */
    protected void unbind(T target) {
      target.mBarLayer = null;
      target.mTitle = null;
      target.mBackPosition = null;
      target.mUserAvatar = null;
      target.mUserName = null;
      target.mUserCenterTitleLayer = null;
      target.mPractice = null;
      target.mPager = null;
      backView.setOnClickListener(null);
      target.mBack = null;
      target.mUserPhone = null;
      target.mTabLayer = null;
      target.mContentLayer = null;
      practiceLayerView.setOnClickListener(null);
      shoppingView.setOnClickListener(null);
    }
  }
}
