/*
 * Pop-up menu that shows a vertical list of strings in a RecyclerView backed by PopMenuAdapter.
 * The window wraps its content, closes on outside touches and takes focus. Text color, divider
 * color, item background and the selection listener are all forwarded to the adapter, and the
 * first non-empty measurement fixes the width that getViewWidth reports.
 */
package com.solnonia.catcourier.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solnonia.catdispatch.R;

import java.util.ArrayList;
import java.util.List;

public class MenuPopView extends PopupWindow {
    private Context mContext;
    private PopMenuAdapter mPopMneu;
    private RecyclerView recyclerView;
    /**
     * Same list instance the adapter reads; it is cleared and refilled in place rather than
     * replaced, so the adapter sees the new items after notifyDataSetChanged.
     */
    private List<String> mItems;
    private PopMenuAdapter.MenuSelectedListener mMenuSelectedListener;

    private int mViewWidth = 0;
    private int mViewHeight = 0;
    private int mTextColor = 0;

    public MenuPopView(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_home_menu));
        initView();
    }

    private void initView() {
        recyclerView = new RecyclerView(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mItems = new ArrayList<>();
        mPopMneu = new PopMenuAdapter(mContext, mItems);
        // At this point mMenuSelectedListener is still null and mTextColor is 0, so the adapter
        // starts with no listener and the layout's own text color until the setters are called.
        mPopMneu.setMenuSelectedListener(mMenuSelectedListener);
        mPopMneu.setTextColor(mTextColor);
        recyclerView.setAdapter(mPopMneu);
        setContentView(recyclerView);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mPopMneu.notifyDataSetChanged();
        // Measurement happens only while the stored width is still 0, so later item lists keep the
        // first measured size; an empty first list measures to 0 and is measured again on the next
        // call.
        if (mViewWidth == 0) {
            recyclerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mViewWidth = recyclerView.getMeasuredWidth();
            mViewHeight = recyclerView.getMeasuredHeight();
            // Caps the window height at a third of the screen so long menus scroll: on a
            // 1920-pixel-high screen, a list measuring 900 pixels gets a height of 640.
            if (mViewHeight > mContext.getResources().getDisplayMetrics().heightPixels / 3) {
                setHeight(mContext.getResources().getDisplayMetrics().heightPixels / 3);
            }
        }

    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        mPopMneu.setTextColor(mTextColor);
        mPopMneu.notifyDataSetChanged();
    }

    public void setLineColor(int lineColor) {
        mPopMneu.setLineColor(lineColor);
    }

    public void setMenuSelectedListener(PopMenuAdapter.MenuSelectedListener menuSelectedListener) {
        this.mMenuSelectedListener = menuSelectedListener;
        mPopMneu.setMenuSelectedListener(mMenuSelectedListener);
    }


    public void setItemBackgroundResource(int resoruce) {
        mPopMneu.setBackgroundResource(resoruce);
    }

    public int getViewWidth() {
        return mViewWidth;
    }
}
