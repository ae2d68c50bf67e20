/*
 * Connects ShoppingDetailActivity to its inflated layout through ButterKnife. bind looks up each
 * required view by resource id, casts it to the type of the matching activity field and stores it
 * there. For nine of those views it also installs a debounced click listener that calls the
 * activity's handler, and records the view in an InnerUnbinder, which bind returns. Calling unbind
 * on that object later removes those listeners and nulls every field bind set, so the activity
 * must not touch the bound views afterwards; a second unbind call throws.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.slider.library.SliderLayout;
import com.solnonia.catcourier.widget.ScrollViewWithListener;
import com.solnonia.catdispatch.R;

/**
 * The type parameter lets bind and the unbinder reach the package-private fields and handler
 * methods of ShoppingDetailActivity or a subclass of it.
 */
public class ShoppingDetailActivity$$ViewBinder<T extends ShoppingDetailActivity> implements ViewBinder<T> {


  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each click-bound view can be recorded in it as soon as its
    // listener is set. The description strings passed to the finder name the field and method and
    // appear only in error messages.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;

    // Each lookup searches source by id and is the required kind, so a layout lacking any of these
    // ids fails during bind instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.slider_image, "field 'mSliderImage'");
    target.mSliderImage = finder.castView(view, R.id.slider_image, "field 'mSliderImage'");

    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");

    // This id comes from the library module's R class rather than the app's, so the layout must
    // contain a view carrying that library id.
    view = finder.findRequiredView(source, com.solnonia.library.R.id.scrollView, "field 'mScrollView'");
    target.mScrollView =
        finder.castView(view, com.solnonia.library.R.id.scrollView, "field 'mScrollView'");

    // No cast is needed because mLine is declared as a plain View.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;

    view = finder.findRequiredView(source, R.id.buy_layer, "field 'mBuyLayer'");
    target.mBuyLayer = finder.castView(view, R.id.buy_layer, "field 'mBuyLayer'");

    // Field and click binding share one lookup, and the description names both uses so an error
    // reports both.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    {
      // Saved so unbind can remove this listener; the activity's mBack field is nulled on its own.
      unbinder.backClick = view;

      // DebouncingOnClickListener suppresses clicks that arrive in quick succession before
      // forwarding to doClick, so a fast double tap reaches back only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
    }

    view = finder.findRequiredView(source, R.id.bar_layer, "field 'mBarLayer'");
    target.mBarLayer = finder.castView(view, R.id.bar_layer, "field 'mBarLayer'");

    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");

    // Minus button: its clicks go to descNumber, which lowers the count shown in mBuyNumber.
    view = finder.findRequiredView(source, R.id.desc_number, "field 'mDescNumber' and method 'descNumber'");
    target.mDescNumber = finder.castView(view, R.id.desc_number, "field 'mDescNumber'");
    {
      unbinder.descNumberClick = view;

      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.descNumber();
        }
      });
    }

    view = finder.findRequiredView(source, R.id.buy_number, "field 'mBuyNumber'");
    target.mBuyNumber = finder.castView(view, R.id.buy_number, "field 'mBuyNumber'");

    // Plus button: its clicks go to ascNumber, which raises the count unless the stock limit is
    // reached.
    view = finder.findRequiredView(source, R.id.asc_number, "field 'mAscNumber' and method 'ascNumber'");
    target.mAscNumber = finder.castView(view, R.id.asc_number, "field 'mAscNumber'");
    {
      unbinder.ascNumberClick = view;

      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ascNumber();
        }
      });
    }

    view = finder.findRequiredView(source, R.id.choose, "field 'mChoose'");
    target.mChoose = finder.castView(view, R.id.choose, "field 'mChoose'");

    // The dimmed area around the choice panel; tapping it closes the panel through chooseLayer.
    view =
        finder.findRequiredView(source, R.id.choose_layer, "field 'mChooseLayer' and method 'chooseLayer'");
    target.mChooseLayer = finder.castView(view, R.id.choose_layer, "field 'mChooseLayer'");
    {
      unbinder.chooseLayerClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseLayer();
        }
      });
    }

    // Tapping the address row calls chooseAddress, which opens the address picker.
    view =
        finder.findRequiredView(source, R.id.choose_address, "field 'mChooseAddress' and method 'chooseAddress'");
    target.mChooseAddress = finder.castView(view, R.id.choose_address, "field 'mChooseAddress'");
    {
      unbinder.chooseAddressClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseAddress();
        }
      });
    }

    // Tapping the option row calls chooseType, which slides the choice panel in.
    view =
        finder.findRequiredView(source, R.id.choose_type, "field 'mChooseType' and method 'chooseType'");
    target.mChooseType = finder.castView(view, R.id.choose_type, "field 'mChooseType'");
    {
      unbinder.chooseTypeClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseType();
        }
      });
    }

    view = finder.findRequiredView(source, R.id.type_content, "field 'mTypeContent'");
    target.mTypeContent = finder.castView(view, R.id.type_content, "field 'mTypeContent'");

    view = finder.findRequiredView(source, R.id.detail_content, "field 'mDetailContent'");
    target.mDetailContent = finder.castView(view, R.id.detail_content, "field 'mDetailContent'");

    // The close icon of the choice panel calls chooseClose.
    view =
        finder.findRequiredView(source, R.id.choose_close, "field 'mChooseClose' and method 'chooseClose'");
    target.mChooseClose = finder.castView(view, R.id.choose_close, "field 'mChooseClose'");
    {
      unbinder.chooseCloseClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseClose();
        }
      });
    }

    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");

    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");

    view = finder.findRequiredView(source, R.id.product_ori_price, "field 'mProductOriPrice'");
    target.mProductOriPrice = finder.castView(view, R.id.product_ori_price, "field 'mProductOriPrice'");

    view = finder.findRequiredView(source, R.id.sells_number, "field 'mSellsNumber'");
    target.mSellsNumber = finder.castView(view, R.id.sells_number, "field 'mSellsNumber'");

    view = finder.findRequiredView(source, R.id.brief, "field 'mBrief'");
    target.mBrief = finder.castView(view, R.id.brief, "field 'mBrief'");

    view = finder.findRequiredView(source, R.id.choose_price, "field 'mChoosePrice'");
    target.mChoosePrice = finder.castView(view, R.id.choose_price, "field 'mChoosePrice'");

    // The confirm button of the choice panel calls chooseTypeSure; its handler name does not
    // follow the field name.
    view = finder.findRequiredView(source, R.id.type_sure, "field 'mTypeSure' and method 'chooseTypeSure'");
    target.mTypeSure = finder.castView(view, R.id.type_sure, "field 'mTypeSure'");
    {
      unbinder.typeSureClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseTypeSure();
        }
      });
    }

    view = finder.findRequiredView(source, R.id.sells_number_choose, "field 'mSellsNumberChoose'");
    target.mSellsNumberChoose = finder.castView(view, R.id.sells_number_choose, "field 'mSellsNumberChoose'");

    view = finder.findRequiredView(source, R.id.product_image, "field 'mProductImage'");
    target.mProductImage = finder.castView(view, R.id.product_image, "field 'mProductImage'");

    // The purchase button calls buyNow, which validates the choices before anything is ordered.
    view = finder.findRequiredView(source, R.id.buy_now, "field 'mBuyNow' and method 'buyNow'");
    target.mBuyNow = finder.castView(view, R.id.buy_now, "field 'mBuyNow'");
    {
      unbinder.buyNowClick = view;

      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.buyNow();
        }
      });
    }

    view = finder.findRequiredView(source, R.id.address_title, "field 'mAddressTitle'");
    target.mAddressTitle = finder.castView(view, R.id.address_title, "field 'mAddressTitle'");

    view = finder.findRequiredView(source, R.id.type_title, "field 'mTypeTitle'");
    target.mTypeTitle = finder.castView(view, R.id.type_title, "field 'mTypeTitle'");

    view = finder.findRequiredView(source, R.id.type_more, "field 'mTypeMore'");
    target.mTypeMore = finder.castView(view, R.id.type_more, "field 'mTypeMore'");
    // The caller must keep this object in order to release the bindings later.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder that holds extra
   * views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the nine views that received click listeners, and releases exactly what
   * bind set up.
   */
  protected static class InnerUnbinder<T extends ShoppingDetailActivity> implements Unbinder {
    private T target;
    /**
     * Each ...Click field is the same view instance as the matching activity field. It is kept
     * here so unbind can clear the listener on its own.
     */
    View backClick;
    View buyNowClick;
    View chooseAddressClick;
    View chooseTypeClick;
    View descNumberClick;
    View ascNumberClick;
    View chooseLayerClick;
    View chooseCloseClick;
    View typeSureClick;


    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the guard and the clearing of target cannot be bypassed. A null target marks the
     * bindings as released, so a repeated call throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Clears the fields in the order bind assigned them. For click-bound views the listener is
     * removed before the field is nulled, which drops the anonymous listener's reference to the
     * activity.
     */
    protected void unbind(T target) {
      target.mSliderImage = null;

      target.mTitle = null;

      target.mScrollView = null;

      target.mLine = null;

      target.mBuyLayer = null;

      // The back listener is removed here, while the matching field is nulled on the next line.
      backClick.setOnClickListener(null);
      target.mBack = null;

      target.mBarLayer = null;

      target.mWebview = null;

      // Each listener removal pairs with the field bound by the same lookup in bind.
      descNumberClick.setOnClickListener(null);
      target.mDescNumber = null;

      target.mBuyNumber = null;

      ascNumberClick.setOnClickListener(null);
      target.mAscNumber = null;

      target.mChoose = null;

      chooseLayerClick.setOnClickListener(null);
      target.mChooseLayer = null;

      chooseAddressClick.setOnClickListener(null);
      target.mChooseAddress = null;

      chooseTypeClick.setOnClickListener(null);
      target.mChooseType = null;

      target.mTypeContent = null;

      target.mDetailContent = null;

      chooseCloseClick.setOnClickListener(null);
      target.mChooseClose = null;

      target.mProductName = null;

      target.mProductPrice = null;

      target.mProductOriPrice = null;

      target.mSellsNumber = null;

      target.mBrief = null;

      target.mChoosePrice = null;

      typeSureClick.setOnClickListener(null);
      target.mTypeSure = null;

      target.mSellsNumberChoose = null;

      target.mProductImage = null;

      // The purchase button's listener is the last one removed; the remaining fields hold no
      // listeners.
      buyNowClick.setOnClickListener(null);
      target.mBuyNow = null;

      target.mAddressTitle = null;

      target.mTypeTitle = null;

      target.mTypeMore = null;
    }

  }
}
