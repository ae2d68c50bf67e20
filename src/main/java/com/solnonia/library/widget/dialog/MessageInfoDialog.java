package com.solnonia.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnonia.library.R;
import com.solnonia.library.utils.DisplayUtil;

/**
 * A title, a message and two buttons: cancel on the left, confirm on the right. Confirm calls DialogButtonClick,
 * which dismisses the dialog itself; cancel closes the dialog and then calls DialogCancelButtonClick. An empty
 * cancel title leaves only the confirm button, and the back key then does nothing.
 */
public class MessageInfoDialog extends Dialog implements View.OnClickListener {
    private TextView mTitle;
    private TextView mMessage;
    private TextView mConfirm;
    private TextView mCancel;
    private View mButtonDivider;
    private DialogButtonClick mDialogButtonClick;
    private DialogCancelButtonClick mDialogCancelButtonClick;

    public MessageInfoDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int margin = DisplayUtil.dip2px(context, 16);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtil.dip2px(context, 8));
        content.setBackground(background);

        mTitle = new TextView(context);
        mTitle.setTextColor(0xff333333);
        mTitle.setTextSize(17);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(margin, margin, margin, 0);
        mTitle.setVisibility(View.GONE);
        content.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMessage = new TextView(context);
        mMessage.setTextColor(0xff666666);
        mMessage.setTextSize(15);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setPadding(margin, margin, margin, margin);
        content.addView(mMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xffe5e5e5);
        content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = DisplayUtil.dip2px(context, 45);
        mCancel = createButton(context, 0xff999999);
        mCancel.setText(R.string.lib_cancel);
        buttons.addView(mCancel, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        mButtonDivider = new View(context);
        mButtonDivider.setBackgroundColor(0xffe5e5e5);
        buttons.addView(mButtonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        mConfirm = createButton(context, 0xff1e88e5);
        mConfirm.setText(R.string.lib_confirm);
        buttons.addView(mConfirm, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    private TextView createButton(Context context, int textColor) {
        TextView button = new TextView(context);
        button.setTextColor(textColor);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(this);
        return button;
    }

    /**
     * An empty title hides the title line.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    /**
     * @param confirmTitle the right button, the one DialogButtonClick hears
     * @param cancelTitle  the left button; empty hides it
     */
    public void setButtonTitle(String confirmTitle, String cancelTitle) {
        mConfirm.setText(confirmTitle);
        mCancel.setText(cancelTitle);
        int cancelVisibility = TextUtils.isEmpty(cancelTitle) ? View.GONE : View.VISIBLE;
        mCancel.setVisibility(cancelVisibility);
        mButtonDivider.setVisibility(cancelVisibility);
    }

    public void setDialogButtonClick(DialogButtonClick dialogButtonClick) {
        mDialogButtonClick = dialogButtonClick;
    }

    public void setDialogCancelButtonClick(DialogCancelButtonClick dialogCancelButtonClick) {
        mDialogCancelButtonClick = dialogCancelButtonClick;
    }

    @Override
    public void onClick(View v) {
        if (v == mConfirm) {
            if (mDialogButtonClick != null) {
                mDialogButtonClick.click(this);
            } else {
                dismiss();
            }
        } else if (v == mCancel) {
            dismiss();
            if (mDialogCancelButtonClick != null) {
                mDialogCancelButtonClick.click();
            }
        }
    }

    /**
     * Back is the cancel button; a dialog without one waits for confirm.
     */
    @Override
    public void onBackPressed() {
        if (mCancel.getVisibility() == View.VISIBLE) {
            onClick(mCancel);
        }
    }

    public interface DialogButtonClick {
        void click(MessageInfoDialog dialog);
    }

    public interface DialogCancelButtonClick {
        void click();
    }
}
