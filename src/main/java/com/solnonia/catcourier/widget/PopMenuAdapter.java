/*
 * Binds a flat list of strings, as a single area, to rows that each hold a menu text view and a
 * divider line. Each bind applies the optional text color, background and divider color (0 means
 * keep the layout's value), marks the row matching mSelectedPosition as selected, and hides the
 * divider under the last row. A row click reports its index to MenuSelectedListener, then moves
 * the selection and rebinds every row.
 */
package com.solnonia.catcourier.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnonia.catdispatch.R;

import java.util.List;

public class PopMenuAdapter extends IosRecyclerAdapter {
    private List<String> mItems;
    private int mTextColor = 0;
    /**
     * Starts at 0, so the first item shows as selected before any click.
     */
    private int mSelectedPosition = 0;
    private int mBackgroundResource = 0;

    private int mLineColor = 0;

    private MenuSelectedListener mMenuSelectedListener;

    public PopMenuAdapter(Context context, List<String> items) {
        super(context);
        mItems = items;
    }

    @Override
    protected int getContentResource(int areaPosition) {
        return R.layout.view_pop_menu_item;
    }

    @Override
    protected void initContentView(BaseHoder hoder, final int areaPosition, final int index) {
        // Zero means no color was set; the setters below don't refresh rows themselves, so a
        // change appears only on the next bind.
        if (mTextColor != 0) {
            ((TextView) hoder.getViewById(R.id.menu)).setTextColor(mTextColor);
        }
        if (mBackgroundResource != 0) {
            hoder.getViewById(R.id.menu).setBackgroundResource(mBackgroundResource);
        }
        if (mSelectedPosition == index) {
            hoder.getViewById(R.id.menu).setSelected(true);
        } else {
            hoder.getViewById(R.id.menu).setSelected(false);
        }
        if (mLineColor != 0) {
            hoder.getViewById(R.id.line).setBackgroundColor(mLineColor);
        }


        // Only the last row hides its divider: with 3 items, index 2 hides it while 0 and 1 show
        // it.
        if (index >= mItems.size() - 1) {
            hoder.getViewById(R.id.line).setVisibility(View.GONE);
        } else {
            hoder.getViewById(R.id.line).setVisibility(View.VISIBLE);
        }


        hoder.setText(R.id.menu, mItems.get(index));
        hoder.getViewById(R.id.menu).setOnClickListener(v -> {
            // Without a listener the click does nothing, not even moving the selection highlight.
            if (mMenuSelectedListener != null) {
                mMenuSelectedListener.selected(index);
                mSelectedPosition = index;
                PopMenuAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getAreaSize() {
        // One area only, so the index passed to initContentView maps directly into mItems.
        return 1;
    }

    @Override
    protected int getCellCount(int areaPosition) {
        return mItems.size();
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public void setBackgroundResource(int backgroundResource) {
        this.mBackgroundResource = backgroundResource;
    }

    public void setMenuSelectedListener(MenuSelectedListener menuSelectedListener) {
        this.mMenuSelectedListener = menuSelectedListener;
    }

    public void setLineColor(int lineColor) {
        this.mLineColor = lineColor;
    }


    public interface MenuSelectedListener {
        public void selected(int position);
    }
}
