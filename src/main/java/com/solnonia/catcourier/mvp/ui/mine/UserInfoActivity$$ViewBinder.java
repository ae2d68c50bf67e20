/*
 * Binds the views of a UserInfoActivity and wires its click handlers, then returns an unbinder
 * that undoes both. bind finds each required view by id in the source. It casts the fields into
 * the target, or attaches a DebouncingOnClickListener that forwards to the matching target method.
 * Every view with a listener is also stored on the InnerUnbinder, so unbind can detach the
 * listeners after the target's fields are gone. The action bar id comes from the library R class
 * and all the others from the catdispatch R class.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.library.R;

public class UserInfoActivity$$ViewBinder<T extends com.solnonia.catcourier.mvp.ui.mine.UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, with the quoted description
    // naming the field or method in the error. So a layout change that drops any of these ids
    // breaks binding here, not later.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.space_one, "field 'mSpaceOne'");
    target.mSpaceOne = finder.castView(view, com.solnonia.catdispatch.R.id.space_one, "field 'mSpaceOne'");
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.image_upload_help, "field 'mImageUploadHelp'");
    target.mImageUploadHelp = finder.castView(view, com.solnonia.catdispatch.R.id.image_upload_help, "field 'mImageUploadHelp'");
    // user_know is both a field and a click target, so its description names both, and the same
    // view is stored for unbinding.
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.user_know, "field 'mUserKnow' and method 'userKnow'");
    target.mUserKnow = finder.castView(view, com.solnonia.catdispatch.R.id.user_know, "field 'mUserKnow'");
    unbinder.userKnowView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap calls userKnow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userKnow();
      }
    });
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.persion_image, "field 'mPersionImage'");
    target.mPersionImage = finder.castView(view, com.solnonia.catdispatch.R.id.persion_image, "field 'mPersionImage'");
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.user_phone_number, "field 'mUserPhoneNumber'");
    target.mUserPhoneNumber = finder.castView(view, com.solnonia.catdispatch.R.id.user_phone_number, "field 'mUserPhoneNumber'");
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.setting_guide_layer, "field 'mSettingGuideLayer'");
    target.mSettingGuideLayer = finder.castView(view, com.solnonia.catdispatch.R.id.setting_guide_layer, "field 'mSettingGuideLayer'");
    // back and the views after it are bound only for their click methods; the target has no field
    // for them, so the unbinder's copy is the only reference kept.
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.back, "method 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.change_avatar, "method 'changeAvatar'");
    unbinder.changeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar();
      }
    });
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.change_user_phone, "method 'changePhone'");
    unbinder.changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhone();
      }
    });
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.health_card, "method 'healthCard'");
    unbinder.healthCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.healthCard();
      }
    });
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.manager_detail, "method 'managerDetail'");
    unbinder.managerDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.managerDetail();
      }
    });
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.check_version, "method 'checkVersion'");
    unbinder.checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersion();
      }
    });
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.change_password, "method 'changePassword'");
    unbinder.changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = finder.findRequiredView(source, com.solnonia.catdispatch.R.id.exit_login, "method 'exitLogin'");
    unbinder.exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLogin();
      }
    });
    // The caller keeps this unbinder and calls unbind when the activity's views go away.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the nine clickable views between bind and unbind; bind must fill every
   * view field before unbind runs, or unbind(T) hits a null.
   */
  protected static class InnerUnbinder<T extends com.solnonia.catcourier.mvp.ui.mine.UserInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null then marks the bindings as cleared.
     */
    private T target;

    View userKnowView;

    View backView;

    View changeAvatarView;

    View changePhoneView;

    View healthCardView;

    View managerDetailView;

    View checkVersionView;

    View changePasswordView;

    View exitLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of clearing fields on a target that is no longer
      // held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing lets the activity be collected and arms the check
      // above.
      target = null;
    }

    /**
     * Nulls the seven bound fields and removes all nine click listeners, so no handler can call
     * into the activity after this.
     */
    protected void unbind(T target) {
      target.mActionBar = null;
      target.mSpaceOne = null;
      target.mImageUploadHelp = null;
      // Listeners are removed through the stored views, since most of them have no field on the
      // target.
      userKnowView.setOnClickListener(null);
      target.mUserKnow = null;
      target.mPersionImage = null;
      target.mUserPhoneNumber = null;
      target.mSettingGuideLayer = null;
      backView.setOnClickListener(null);
      changeAvatarView.setOnClickListener(null);
      changePhoneView.setOnClickListener(null);
      healthCardView.setOnClickListener(null);
      managerDetailView.setOnClickListener(null);
      checkVersionView.setOnClickListener(null);
      changePasswordView.setOnClickListener(null);
      exitLoginView.setOnClickListener(null);
    }
  }
}
