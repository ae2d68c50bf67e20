/*
 * Non-cancelable confirmation dialog, built from view_update_info, showing an update title, the
 * update notes and two buttons. Both buttons share one click handler that tells them apart by
 * identity and reports to a DialogButtonClick callback; dismissing the dialog is left to that
 * callback. Its width is set to roughly 80 percent of the screen in the same way as UpDateDialog.
 */
package com.solnonia.catcourier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnonia.catdispatch.R;

public class UpDateInfoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    LinearLayout rootLayer;
    TextView dialogMessage;
    TextView actionOk;
    TextView actionCancel;
    private String mMessage;

    private DialogButtonClick dialogButtonClick;
    private TextView updateContent;

    public UpDateInfoDialog(Context context) {
        this(context, R.style.MessageDialog);
    }

    public UpDateInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setCancelable(false);
        // Only the two buttons can close the dialog, through whatever their callback does.
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        View view = View.inflate(mContext, R.layout.view_update_info, null);
        setContentView(view);
        rootLayer = (LinearLayout) view.findViewById(R.id.root_layer);
        dialogMessage = (TextView) view.findViewById(R.id.dialog_message);
        updateContent = (TextView) view.findViewById(R.id.update_content);
        actionOk = (TextView) view.findViewById(R.id.action_ok);
        actionCancel = (TextView) view.findViewById(R.id.action_cancel);
        actionOk.setOnClickListener(this);
        actionCancel.setOnClickListener(this);
        // Dividing by 100 before multiplying truncates: a 720-pixel-wide screen gives 7 * 80 = 560
        // pixels.
        int width = mContext.getResources().getDisplayMetrics().widthPixels / 100 * 80;
        ViewGroup.LayoutParams layoutParams = rootLayer.getLayoutParams();
        layoutParams.width = width;
        rootLayer.setLayoutParams(layoutParams);
    }


    public void setButtonTitle(String okTitle, String cancelTitle) {
        actionOk.setText(okTitle);
        actionCancel.setText(cancelTitle);
    }

    public void setDialogButtonClick(DialogButtonClick dialogButtonClick) {
        this.dialogButtonClick = dialogButtonClick;
    }


    public void setUploadTitle(String message) {
        mMessage = message;
        dialogMessage.setText(mMessage);
    }

    public void setContent(String message) {
        // Both setContent and setUploadTitle write mMessage, so it holds whichever text was set
        // last.
        mMessage = message;
        updateContent.setText(mMessage);
    }


    @Override
    public void onClick(View v) {
        // Any view other than the OK button counts as cancel; only the two buttons are registered
        // here, so that means the cancel button.
        if (v == actionOk) {
            ok();
        } else {
            cancelClick();
        }
    }

    void dismissMessageDialog() {
        dismiss();
    }

    void ok() {
        if (dialogButtonClick != null) {
            dialogButtonClick.okClick(this);
        }
    }

    void cancelClick() {
        if (dialogButtonClick != null) {
            dialogButtonClick.canccelClick(this);
        }
    }

    public interface DialogButtonClick {
        void okClick(UpDateInfoDialog dialog);

        void canccelClick(UpDateInfoDialog dialog);
    }
}
