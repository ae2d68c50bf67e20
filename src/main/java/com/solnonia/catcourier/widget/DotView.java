/*
 * Shows a count as a square badge, sized once at construction to fit the widest label, cap+, plus
 * padding. setNumber replaces the text and caps it at cap+, while onMeasure ignores parent
 * constraints and always reports that square.
 */
package com.solnonia.catcourier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.solnonia.catdispatch.R;

public class DotView extends TextView {

    private static final int DEFAULT_PADDING = 4;
    private static final int MAX_NUMBER = 99;

    private int mMaxNumberVisiable = MAX_NUMBER;

    private int mDotPadding = 0;

    private int mCurrentNumber = 0;

    private int mViewSize;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ty = getContext().obtainStyledAttributes(attrs, R.styleable.DotView);

        // The cap defaults to 99, the padding to 4dp and the starting number to 1.
        mMaxNumberVisiable = ty.getInt(R.styleable.DotView_dot_max_number, MAX_NUMBER);

        mCurrentNumber = ty.getInt(R.styleable.DotView_dot_start_number, 1);

        // The dp default is converted to pixels, so at density 2.0 the 4dp default gives 8 px.
        mDotPadding = (int) ty.getDimension(R.styleable.DotView_dot_padding, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PADDING, getResources().getDisplayMetrics()));
        ty.recycle();
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(getTextSize());
        Rect rect = new Rect();
        // The bounds give the glyph height and measureText gives the advance width of the label.
        mPaint.getTextBounds(mMaxNumberVisiable + "+", 0, (mMaxNumberVisiable + "+").length(), rect);
        int textWidth = (int) mPaint.measureText(mMaxNumberVisiable + "+", 0, (mMaxNumberVisiable + "+").length());
        // Example: with cap 99 the label 99+ is measured; a width of 30 px, a height of 20 px and
        // padding of 8 px give a 38 px square. Text size is read only here, so later size changes
        // do not resize the view.
        mViewSize = Math.max(textWidth, rect.height()) + mDotPadding;
        setNumber(mCurrentNumber);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mViewSize, mViewSize);
    }

    public void setNumber(int number) {
        mCurrentNumber = number;
        // With cap 99, the number 150 shows as 99+ while 99 shows as 99.
        if (mCurrentNumber > mMaxNumberVisiable) {
            setText(mMaxNumberVisiable + "+");
        } else {
            setText("" + number);
        }

    }


}
