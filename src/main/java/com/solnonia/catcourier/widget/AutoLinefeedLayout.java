/*
 * Flow layout whose onMeasure and onLayout apply the same wrapping test in the same child order,
 * so the placed children match the reported size. onMeasure sums the rows into the measured size.
 * onLayout then reuses each child's measured size from that pass to place the children row by row.
 * GONE children take neither space nor a gap.
 */
package com.solnonia.catcourier.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child would not fit.
 * The row space is the gap between neighbours in a row and between rows.
 */
public class AutoLinefeedLayout extends ViewGroup {

    private int mRowSpace;

    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The chips of the discuss header are sized for this gap, and that header never sets one.
        mRowSpace = getResources().getDimensionPixelSize(com.solnonia.library.R.dimen.row_spacing);
    }

    public void setRowSpace(int rowSpace) {
        mRowSpace = rowSpace;
        // The gap changes both the size and the positions, so a new measure and layout pass is
        // requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width nothing ever wraps, and all children share one row.
        int maxRowWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int usedWidth = 0;
        int height = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        boolean rowEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The first child of a row never wraps, so a child wider than the limit sits alone on
            // its own row. Example with limit 100, gap 10 and widths 40, 40, 40: the second child
            // fits at 40+10+40=90, the third would need 140 and opens a new row, leaving usedWidth
            // at 90.
            if (!rowEmpty && rowWidth + mRowSpace + childWidth > maxRowWidth) {
                usedWidth = Math.max(usedWidth, rowWidth);
                height += rowHeight + mRowSpace;
                rowWidth = childWidth;
                rowHeight = childHeight;
            } else {
                rowWidth += (rowEmpty ? 0 : mRowSpace) + childWidth;
                rowHeight = Math.max(rowHeight, childHeight);
            }
            rowEmpty = false;
        }
        // Closes the last row, without a gap beneath it.
        usedWidth = Math.max(usedWidth, rowWidth);
        height += rowHeight;
        // resolveSize keeps the result within an EXACTLY or AT_MOST limit from the parent.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in the layout's own coordinates, so the test below matches onMeasure's width
        // minus both paddings.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        boolean rowEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (!rowEmpty && left + mRowSpace + childWidth > maxRight) {
                left = getPaddingLeft();
                top += rowHeight + mRowSpace;
                rowHeight = 0;
                rowEmpty = true;
            }
            if (!rowEmpty) {
                left += mRowSpace;
            }
            // Children are top-aligned within their row, and the row is as tall as its tallest
            // child.
            child.layout(left, top, left + childWidth, top + childHeight);
            left += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
            rowEmpty = false;
        }
    }
}
