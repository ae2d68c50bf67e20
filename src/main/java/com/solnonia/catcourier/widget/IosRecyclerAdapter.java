package com.solnonia.catcourier.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sectioned list adapter. Item order: header views, then for each area an optional title row
 * (when getCellTitleResource returns a layout) followed by its cells, then footer views.
 * Title and cell rows use their layout id as view type; headers and footers use negative types.
 */
public abstract class IosRecyclerAdapter extends RecyclerView.Adapter<IosRecyclerAdapter.BaseHoder> {

    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -100000;

    protected Context mContext;

    private List<View> mHeaders = new ArrayList<>();
    private List<View> mFooters = new ArrayList<>();

    public IosRecyclerAdapter(Context context) {
        mContext = context;
    }

    protected abstract int getAreaSize();

    protected abstract int getCellCount(int areaPosition);

    protected abstract int getContentResource(int areaPosition);

    protected abstract void initContentView(BaseHoder holder, int areaPosition, int cellPosition);

    /**
     * 0 means the area has no title row.
     */
    protected int getCellTitleResource(int areaPosition) {
        return 0;
    }

    protected void initCellTitleView(BaseHoder holder, int areaPosition) {
    }

    public void addHeader(View header) {
        mHeaders.add(header);
        notifyDataSetChanged();
    }

    public void addFooter(View footer) {
        mFooters.add(footer);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = mHeaders.size() + mFooters.size();
        for (int area = 0; area < getAreaSize(); area++) {
            count += areaItemCount(area);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER - position;
        }
        int[] areaCell = findAreaCell(position);
        if (areaCell == null) {
            return TYPE_FOOTER - (position - (getItemCount() - mFooters.size()));
        }
        return areaCell[1] < 0 ? getCellTitleResource(areaCell[0]) : getContentResource(areaCell[0]);
    }

    @Override
    public BaseHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_FOOTER) {
            return new BaseHoder(fullWidth(mFooters.get(TYPE_FOOTER - viewType)));
        }
        if (viewType < 0) {
            return new BaseHoder(fullWidth(mHeaders.get(TYPE_HEADER - viewType)));
        }
        return new BaseHoder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHoder holder, int position) {
        int[] areaCell = findAreaCell(position);
        // Headers and footers are shown as given.
        if (areaCell == null) {
            return;
        }
        if (areaCell[1] < 0) {
            initCellTitleView(holder, areaCell[0]);
        } else {
            initContentView(holder, areaCell[0], areaCell[1]);
        }
    }

    private int areaItemCount(int area) {
        return getCellCount(area) + (getCellTitleResource(area) != 0 ? 1 : 0);
    }

    /**
     * Maps an adapter position to {area, cell}; cell is -1 for the area's title row. Returns null
     * for header and footer positions.
     */
    private int[] findAreaCell(int position) {
        int rest = position - mHeaders.size();
        if (rest < 0) {
            return null;
        }
        for (int area = 0; area < getAreaSize(); area++) {
            int count = areaItemCount(area);
            if (rest < count) {
                return new int[]{area, getCellTitleResource(area) != 0 ? rest - 1 : rest};
            }
            rest -= count;
        }
        return null;
    }

    /**
     * Views inflated without a parent have no layout params; they get the list's full width.
     */
    private View fullWidth(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    public static class BaseHoder extends RecyclerView.ViewHolder {

        private SparseArray<View> mViews = new SparseArray<>();

        public BaseHoder(View itemView) {
            super(itemView);
        }

        public View getViewById(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return view;
        }

        public void setText(int id, CharSequence text) {
            ((TextView) getViewById(id)).setText(text);
        }
    }
}
