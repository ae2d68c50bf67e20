/*
 * Wires MainActivity's annotated view fields and click handlers to the views found under a source,
 * and returns an unbinder that later reverses that wiring. bind looks up each required id through
 * the Finder and casts it into the matching field on the target. For ids tied to a click method,
 * bind installs a DebouncingOnClickListener that calls back into the activity. Views that carry a
 * listener are also stored on the InnerUnbinder, so its unbind can clear their listeners. unbind
 * works once per bind; a second call throws.
 */
package com.solnonia.catcourier.mvp.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

/**
 * The bound fields and click methods are package-private members of MainActivity, so this class
 * has to stay in the same package; the type bound lets a MainActivity subclass reuse the same
 * binder.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is not under source, so every id listed here must exist in
   * the layout. Lookups run in a fixed order and stop at the first missing view, leaving the
   * fields assigned before it set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used to build the error message when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'mUserAvatar'");
    target.mUserAvatar = finder.castView(view, R.id.user_avatar, "field 'mUserAvatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.drawer_layer, "field 'mDrawerLayer'");
    target.mDrawerLayer = finder.castView(view, R.id.drawer_layer, "field 'mDrawerLayer'");
    view = finder.findRequiredView(source, R.id.menu_content, "field 'mMenuContent'");
    target.mMenuContent = finder.castView(view, R.id.menu_content, "field 'mMenuContent'");
    view = finder.findRequiredView(source, R.id.home_content, "field 'mHomeContent'");
    target.mHomeContent = finder.castView(view, R.id.home_content, "field 'mHomeContent'");
    // One view serves as both a field and a click target; target is final and captured, so the
    // listener always calls the activity instance passed to bind.
    view = finder.findRequiredView(source, R.id.user_info_layer, "field 'mUserInfoLayer' and method 'userInfo'");
    target.mUserInfoLayer = finder.castView(view, R.id.user_info_layer, "field 'mUserInfoLayer'");
    // The view is kept on the unbinder so unbind can still reach it to detach the listener after
    // the matching target field is nulled.
    unbinder.userInfoLayerView = view;
    // ButterKnife's debouncing listener suppresses clicks fired in rapid succession, so a quick
    // double tap reaches userInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.userInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.open_menu, "field 'mOpenMenu' and method 'openMneu'");
    target.mOpenMenu = finder.castView(view, R.id.open_menu, "field 'mOpenMenu'");
    unbinder.openMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openMneu();
      }
    });
    view = finder.findRequiredView(source, R.id.user_message, "field 'mUserMessage' and method 'userMessage'");
    target.mUserMessage = finder.castView(view, R.id.user_message, "field 'mUserMessage'");
    unbinder.userMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.userMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.work_now, "field 'mWorkNow' and method 'workNow'");
    target.mWorkNow = finder.castView(view, R.id.work_now, "field 'mWorkNow'");
    unbinder.workNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.workNow();
      }
    });
    view = finder.findRequiredView(source, R.id.user_phone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.user_phone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.home_classify, "field 'mHomeClassify' and method 'homeClassify'");
    target.mHomeClassify = finder.castView(view, R.id.home_classify, "field 'mHomeClassify'");
    unbinder.homeClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.homeClassify();
      }
    });
    view = finder.findRequiredView(source, R.id.finish_work, "field 'mFinishWork' and method 'finishWord'");
    target.mFinishWork = finder.castView(view, R.id.finish_work, "field 'mFinishWork'");
    unbinder.finishWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishWord();
      }
    });
    view = finder.findRequiredView(source, R.id.home_content_fragment, "field 'mHomeContentFragment'");
    target.mHomeContentFragment = finder.castView(view, R.id.home_content_fragment, "field 'mHomeContentFragment'");
    view = finder.findRequiredView(source, R.id.home_guide_left, "field 'mHomeGuideLeft'");
    target.mHomeGuideLeft = finder.castView(view, R.id.home_guide_left, "field 'mHomeGuideLeft'");
    view = finder.findRequiredView(source, R.id.home_guide_right, "field 'mHomeGuideRight'");
    target.mHomeGuideRight = finder.castView(view, R.id.home_guide_right, "field 'mHomeGuideRight'");
    view = finder.findRequiredView(source, R.id.home_guide_center, "field 'mHomeGuideCenter'");
    target.mHomeGuideCenter = finder.castView(view, R.id.home_guide_center, "field 'mHomeGuideCenter'");
    view = finder.findRequiredView(source, R.id.user_know, "field 'mUserKnow' and method 'userKnow'");
    target.mUserKnow = finder.castView(view, R.id.user_know, "field 'mUserKnow'");
    unbinder.userKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.userKnow();
      }
    });
    view = finder.findRequiredView(source, R.id.guide_root, "field 'mGuideRoot'");
    target.mGuideRoot = finder.castView(view, R.id.guide_root, "field 'mGuideRoot'");
    // account_money binds only a click method and no field, so the reference stored on the
    // unbinder is the only way unbind can reach this view.
    view = finder.findRequiredView(source, R.id.account_money, "method 'accountMoney'");
    unbinder.accountMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.accountMoney();
      }
    });
    view = finder.findRequiredView(source, R.id.user_setting, "method 'userSetting'");
    unbinder.userSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.userSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.finsh_order, "method 'finishOrder'");
    unbinder.finishOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.share_friend, "method 'shareFriend'");
    unbinder.shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.shopping, "method 'shopping'");
    unbinder.shoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shopping();
      }
    });
    // The caller keeps this object; calling its unbind clears everything set above.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener; target doubles as the flag that
   * marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    /**
     * Non-null only from construction until the first unbind.
     */
    private T target;

    /**
     * Package-private so bind, in the enclosing class, can fill these in directly as it finds each
     * clickable view.
     */
    View userInfoLayerView;

    View openMenuView;

    View userMessageView;

    View workNowView;

    View homeClassifyView;

    View finishWorkView;

    View userKnowView;

    View accountMoneyView;

    View userSettingView;

    View finishOrderView;

    View shareFriendView;

    View shoppingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a repeated unbind throws instead of running
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Each listener is removed before its field is cleared, so detached views stop calling into
     * the activity. The view references held on this unbinder are left set; only their listeners
     * are removed.
     */
    protected void unbind(T target) {
      target.mUserAvatar = null;
      target.mUserName = null;
      target.mDrawerLayer = null;
      target.mMenuContent = null;
      target.mHomeContent = null;
      userInfoLayerView.setOnClickListener(null);
      target.mUserInfoLayer = null;
      openMenuView.setOnClickListener(null);
      target.mOpenMenu = null;
      userMessageView.setOnClickListener(null);
      target.mUserMessage = null;
      workNowView.setOnClickListener(null);
      target.mWorkNow = null;
      target.mUserPhone = null;
      homeClassifyView.setOnClickListener(null);
      target.mHomeClassify = null;
      finishWorkView.setOnClickListener(null);
      target.mFinishWork = null;
      target.mHomeContentFragment = null;
      target.mHomeGuideLeft = null;
      target.mHomeGuideRight = null;
      target.mHomeGuideCenter = null;
      userKnowView.setOnClickListener(null);
      target.mUserKnow = null;
      target.mGuideRoot = null;
      // These five ids bound only a click method, so there is no target field to clear, just the
      // listener.
      accountMoneyView.setOnClickListener(null);
      userSettingView.setOnClickListener(null);
      finishOrderView.setOnClickListener(null);
      shareFriendView.setOnClickListener(null);
      shoppingView.setOnClickListener(null);
    }
  }
}
