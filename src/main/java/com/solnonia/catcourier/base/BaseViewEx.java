/*
 * View contract that ActivityEx and FragmentEx both implement: access to BaApp, closing the
 * screen, and showing a two-button message dialog.
 */
package com.solnonia.catcourier.base;

import com.solnonia.catcourier.BaApp;
import com.solnonia.library.base.BaseView;
import com.solnonia.library.widget.dialog.MessageInfoDialog;

public interface BaseViewEx extends BaseView {
    BaApp findApp();
    void finishView();
    void showMessDialog(String title, String msg, String leftTitle, String rightTitle, MessageInfoDialog.DialogButtonClick dialogButtonClick);
}
