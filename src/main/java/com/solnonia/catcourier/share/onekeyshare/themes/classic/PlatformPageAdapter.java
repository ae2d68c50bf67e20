/*
 * Backs the platform GridView. The cell list comes from PlatformPage, and each cell is a centred
 * TextView with the platform's name and 16dp padding. A click hands that platform back to the
 * page's onPlatformClick.
 */
package com.solnonia.catcourier.share.onekeyshare.themes.classic;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;

/**
 * The platform grid's cells, one per platform with its name; tapping a cell shares there.
 * Subclasses give the number of columns.
 */
public abstract class PlatformPageAdapter extends BaseAdapter {
    private PlatformPage mPage;
    private ArrayList<Object> mCells;

    public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells) {
        mPage = page;
        mCells = cells;
    }

    public abstract int getColumnCount();

    @Override
    public int getCount() {
        return mCells.size();
    }

    @Override
    public Object getItem(int position) {
        return mCells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; its text, padding and listener are all set again below,
        // so nothing from its old position survives.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        cell.setPadding(padding, padding, padding, padding);
        cell.setGravity(Gravity.CENTER);
        // Every cell must be a Platform, or this cast throws ClassCastException.
        final Platform platform = (Platform) mCells.get(position);
        cell.setText(platform.getName());
        // Captures the platform for this position, so a reused cell always shares on the platform
        // it now shows.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage.onPlatformClick(platform);
            }
        });
        return cell;
    }
}
