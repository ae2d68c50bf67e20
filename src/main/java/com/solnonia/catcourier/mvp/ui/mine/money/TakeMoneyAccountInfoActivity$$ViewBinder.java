/*
 * Connects the views of the account-editing screen to the activity's fields and click methods, and
 * later disconnects them. bind finds each required view by its id in the given source, casts it to
 * the field's type and stores it in the target. For the six clickable views it also keeps the view
 * in an InnerUnbinder and installs a debouncing listener that calls the target's handler. The
 * returned unbinder can run once: unbind removes every listener it recorded, nulls every bound
 * field, then drops its own reference to the target.
 */
package com.solnonia.catcourier.mvp.ui.mine.money;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solnonia.catdispatch.R;

public class TakeMoneyAccountInfoActivity$$ViewBinder<T extends com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyAccountInfoActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required and they run in a fixed order, so a layout missing any of these ids
   * fails inside findRequiredView before the later fields are set. The description strings only
   * feed the messages Butter Knife builds when a view is missing or has the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.btn_bank, "field 'btnBank' and method 'bank'");
    target.btnBank = finder.castView(view, R.id.btn_bank, "field 'btnBank'");
    // The clickable view is kept on the unbinder as well as the target, so unbind can remove the
    // listener from this same view instance.
    unbinder.btnBankView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main looper has
    // run the re-enable it posts, so a fast double tap calls bank only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.bank();
          }
        });
    view = finder.findRequiredView(source, R.id.btn_alipy, "field 'btnAlipy' and method 'alipy'");
    target.btnAlipy = finder.castView(view, R.id.btn_alipy, "field 'btnAlipy'");
    unbinder.btnAlipyView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.alipy();
          }
        });
    view = finder.findRequiredView(source, R.id.bank_name_array, "field 'bankNameArray'");
    target.bankNameArray = finder.castView(view, R.id.bank_name_array, "field 'bankNameArray'");
    view = finder.findRequiredView(source, R.id.bank_array_layer, "field 'bankArrayLayer'");
    target.bankArrayLayer = finder.castView(view, R.id.bank_array_layer, "field 'bankArrayLayer'");
    view = finder.findRequiredView(source, R.id.account_name, "field 'accountName'");
    target.accountName = finder.castView(view, R.id.account_name, "field 'accountName'");
    view = finder.findRequiredView(source, R.id.account_zhname, "field 'accountZhname'");
    target.accountZhname = finder.castView(view, R.id.account_zhname, "field 'accountZhname'");
    view = finder.findRequiredView(source, R.id.account_number, "field 'accountNumber'");
    target.accountNumber = finder.castView(view, R.id.account_number, "field 'accountNumber'");
    view = finder.findRequiredView(source, R.id.account_user_name, "field 'accountUserName'");
    target.accountUserName = finder.castView(view, R.id.account_user_name, "field 'accountUserName'");
    view = finder.findRequiredView(source, R.id.alipy_account, "field 'alipyAccount'");
    target.alipyAccount = finder.castView(view, R.id.alipy_account, "field 'alipyAccount'");
    view = finder.findRequiredView(source, R.id.alipy_account_user, "field 'alipyAccountUser'");
    target.alipyAccountUser = finder.castView(view, R.id.alipy_account_user, "field 'alipyAccountUser'");
    view = finder.findRequiredView(source, R.id.picture_pic, "field 'picturePic' and method 'picturePic'");
    target.picturePic = finder.castView(view, R.id.picture_pic, "field 'picturePic'");
    unbinder.picturePicView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.picturePic();
          }
        });
    view = finder.findRequiredView(source, R.id.picture_code, "field 'pictureCode'");
    target.pictureCode = finder.castView(view, R.id.picture_code, "field 'pictureCode'");
    view = finder.findRequiredView(source, R.id.get_mail_code, "field 'getMailCode' and method 'getCode'");
    target.getMailCode = finder.castView(view, R.id.get_mail_code, "field 'getMailCode'");
    unbinder.getMailCodeView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.getCode();
          }
        });
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.email_code, "field 'emailCode'");
    target.emailCode = finder.castView(view, R.id.email_code, "field 'emailCode'");
    // Both submit_require and submit lead to doSubmit, each through its own listener and its own
    // slot in the unbinder.
    view = finder.findRequiredView(source, R.id.submit_require, "field 'submitRequire' and method 'doSubmit'");
    target.submitRequire = finder.castView(view, R.id.submit_require, "field 'submitRequire'");
    unbinder.submitRequireView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.doSubmit();
          }
        });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'doSubmit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    unbinder.submitView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.doSubmit();
          }
        });
    view = finder.findRequiredView(source, R.id.content_root, "field 'contentRoot'");
    target.contentRoot = finder.castView(view, R.id.content_root, "field 'contentRoot'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an InnerUnbinder subclass whose unbind(T) clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind runs, plus the views whose listeners it must clear. The view
   * slots are package-private so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyAccountInfoActivity> implements Unbinder {
    private T target;

    View btnBankView;

    View btnAlipyView;

    View picturePicView;

    View getMailCodeView;

    View submitRequireView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call fails at once
      // instead of touching stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs in the same order bind assigned. For each clickable view the listener is removed before
     * its field is nulled, so the view stops holding the anonymous listeners that capture the
     * activity.
     */
    protected void unbind(T target) {
      target.tips = null;
      btnBankView.setOnClickListener(null);
      target.btnBank = null;
      btnAlipyView.setOnClickListener(null);
      target.btnAlipy = null;
      target.bankNameArray = null;
      target.bankArrayLayer = null;
      target.accountName = null;
      target.accountZhname = null;
      target.accountNumber = null;
      target.accountUserName = null;
      target.alipyAccount = null;
      target.alipyAccountUser = null;
      picturePicView.setOnClickListener(null);
      target.picturePic = null;
      target.pictureCode = null;
      getMailCodeView.setOnClickListener(null);
      target.getMailCode = null;
      target.userPhone = null;
      target.emailCode = null;
      submitRequireView.setOnClickListener(null);
      target.submitRequire = null;
      submitView.setOnClickListener(null);
      target.submit = null;
      target.contentRoot = null;
    }
  }
}
