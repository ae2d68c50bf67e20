/*
 * Item decoration that gives each RecyclerView item the same outer offsets, converted once from dp
 * to pixels in setSpace.
 */
package com.solnonia.catcourier.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnonia.library.utils.DisplayUtil;

/**
 * Puts the same space around every item. The space is given in dp.
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {

    private Context mContext;

    /**
     * Pixel offsets; all zero until setSpace runs, so no space is added before that.
     */
    private int mLeft, mTop, mRight, mBottom;

    public RecyclerSpace(Context context) {
        mContext = context;
    }

    public void setSpace(int left, int top, int right, int bottom) {
        mLeft = DisplayUtil.dip2px(mContext, left);
        mTop = DisplayUtil.dip2px(mContext, top);
        mRight = DisplayUtil.dip2px(mContext, right);
        mBottom = DisplayUtil.dip2px(mContext, bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbours' offsets add up: with top and bottom set to 8dp, two rows sit 16dp apart.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
