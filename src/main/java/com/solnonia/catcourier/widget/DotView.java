package com.solnonia.catcourier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.solnonia.catdispatch.R;

/**
 * A TextView badge that shows a count, capped as "max+".
 */
public class DotView extends TextView {

    private static final int DEFAULT_PADDING = 4;
    private static final int MAX_NUMBER = 99;

    private int mMaxNumberVisiable = 99;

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

        // Attributes are read by index: 0 is the cap (default 99), 1 the padding (default 4dp),
        // and 2 the starting number (default 1).
        mMaxNumberVisiable = ty.getInt(0, 99);

        mCurrentNumber = ty.getInt(2, 1);

        mDotPadding = (int) ty.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        ty.recycle();
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(getTextSize());
        Rect rect = new Rect();
        mPaint.getTextBounds(mMaxNumberVisiable + "+", 0, (mMaxNumberVisiable + "+").length(), rect);
        int textWidth = (int) mPaint.measureText(mMaxNumberVisiable + "+", 0, (mMaxNumberVisiable + "+").length());
        // The size is fixed from the widest label, "cap+". With cap 99, it is the larger of the
        // width and height of "99+" plus padding, so every count fits.
        mViewSize = Math.max(textWidth, rect.height()) + mDotPadding;
        setNumber(mCurrentNumber);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always square at that size, whatever the parent allows.
        setMeasuredDimension(mViewSize, mViewSize);
    }

    public void setNumber(int number) {
        mCurrentNumber = number;
        // Counts above the cap show as "cap+": with cap 99, 150 shows "99+".
        if (mCurrentNumber > mMaxNumberVisiable) {
            setText(mMaxNumberVisiable + "+");
        } else {
            setText("" + number);
        }

    }


}
