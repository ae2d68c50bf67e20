package com.solnonia.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnonia.library.utils.DisplayUtil;

/**
 * The wait dialog: a spinner and a message. When the user closes it (back key, only while cancelable), the
 * DialogForceCloseListener hears it; dismiss() from code does not call it.
 */
public class ProgressDialog extends Dialog implements DialogInterface.OnCancelListener {
    private TextView mMessage;
    private DialogForceCloseListener mDialogForceCloseListener;

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DisplayUtil.dip2px(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth(DisplayUtil.dip2px(context, 120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xcc000000);
        background.setCornerRadius(DisplayUtil.dip2px(context, 8));
        content.setBackground(background);

        content.addView(new ProgressView(context));
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setTextSize(14);
        mMessage.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = DisplayUtil.dip2px(context, 10);
        content.addView(mMessage, messageParams);
        mMessage.setVisibility(View.GONE);

        setContentView(content);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        setOnCancelListener(this);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
        mMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setDialogForceCloseListener(DialogForceCloseListener dialogForceCloseListener) {
        mDialogForceCloseListener = dialogForceCloseListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mDialogForceCloseListener != null) {
            mDialogForceCloseListener.forceClose();
        }
    }

    public interface DialogForceCloseListener {
        void forceClose();
    }
}
