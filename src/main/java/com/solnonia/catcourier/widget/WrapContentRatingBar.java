/*
 * Rating bar that takes its minimum height from the minimum height of its progress drawable. The
 * constructor resolves the drawable through the same style attributes the bar was built with. It
 * then writes that height into the framework's own min-height field. If that write fails, the
 * exception is printed and the framework's value stays in place.
 */
package com.solnonia.catcourier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

import java.lang.reflect.Field;

public class WrapContentRatingBar extends AppCompatRatingBar {
    private int[] mAttrs = new int[]{
            android.R.attr.progressDrawable
    };

    private int mMinHeight = 0;
    private boolean mFirstInit = true;

    public WrapContentRatingBar(Context context) {
        this(context, null);
    }

    public WrapContentRatingBar(Context context, AttributeSet attrs) {
        // The appcompat ratingBarStyle is passed as defStyleAttr. The drawable lookup below
        // therefore also falls back to that style.
        this(context, attrs, android.support.v7.appcompat.R.attr.ratingBarStyle);
    }

    public WrapContentRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the progressDrawable attribute is requested, so the drawable sits at index 0.
        TypedArray ty = context.obtainStyledAttributes(attrs, mAttrs, defStyleAttr, 0);
        Drawable drawable = ty.getDrawable(0);
        // The progressDrawable resolves from the layout, the style or the theme; without one there
        // is no minimum height.
        mMinHeight = drawable == null ? 0 : drawable.getMinimumHeight();
        ty.recycle();
        changeMinHeight();
    }

    // Overrides the private mMinHeight of the framework ProgressBar via reflection
    private void changeMinHeight() {
        try {
            // Four getSuperclass steps from this class reach ProgressBar, through
            // AppCompatRatingBar, RatingBar and AbsSeekBar. ProgressBar is where the mMinHeight
            // field is declared.
            Field mMinHeightField = this.getClass().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("mMinHeight");
            mMinHeightField.setAccessible(true);
            mMinHeightField.set(this, mMinHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
