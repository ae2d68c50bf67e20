/*
 * Non-cancelable progress dialog for a download: it inflates view_update, exposes setters for a
 * title, a progress text and a progress bar value, and routes its one button to a
 * DialogButtonClick callback. The dialog never dismisses itself; closing it on a button press is
 * left to the callback. Its setters touch views directly, so they must be called on the UI thread.
 */
package com.solnonia.catcourier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnonia.catdispatch.R;

public class UpDateDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    LinearLayout rootLayer;
    TextView dialogMessage;
    TextView actionCancel;
    private String mMessage;

    private DialogButtonClick dialogButtonClick;
    private TextView progressDescribe;
    private ProgressBar updateProgress;

    public UpDateDialog(Context context) {
        this(context, R.style.MessageDialog);
    }

    public UpDateDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Back presses and outside taps cannot close it, so the only ways out are the button
        // callback or an explicit dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        View view = View.inflate(mContext, R.layout.view_update, null);
        setContentView(view);
        rootLayer = (LinearLayout) view.findViewById(R.id.root_layer);
        dialogMessage = (TextView) view.findViewById(R.id.dialog_message);
        progressDescribe = (TextView) view.findViewById(R.id.progress_describe);
        updateProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        actionCancel = (TextView) view.findViewById(R.id.action_cancel);
        actionCancel.setOnClickListener(this);
        // Integer division runs first, so the width is 80 times the whole hundreds of pixels: a
        // 1080-pixel-wide screen gives 10 * 80 = 800, not 864.
        int width = mContext.getResources().getDisplayMetrics().widthPixels / 100 * 80;
        ViewGroup.LayoutParams layoutParams = rootLayer.getLayoutParams();
        layoutParams.width = width;
        rootLayer.setLayoutParams(layoutParams);
    }


    public void setButtonTitle(String cancelTitle) {
        actionCancel.setText(cancelTitle);
    }

    public void setDialogButtonClick(DialogButtonClick dialogButtonClick) {
        this.dialogButtonClick = dialogButtonClick;
    }


    public void setUploadTitle(String message) {
        mMessage = message;
        dialogMessage.setText(mMessage);
    }


    public void setProgressDescribe(String message) {
        progressDescribe.setText(message);
    }


    public void setProgress(int progress) {
        // The value is handed to the ProgressBar unchanged; UpdateUtil passes a percentage from 0
        // to 100.
        updateProgress.setProgress(progress);
    }

    @Override
    public void onClick(View v) {
        cancelClick();
    }

    void cancelClick() {
        // With no callback set, a press does nothing and the dialog stays open.
        if (dialogButtonClick != null) {
            dialogButtonClick.canccelClick(this);
        }
    }


    public interface DialogButtonClick {

        void canccelClick(UpDateDialog dialog);
    }
}
