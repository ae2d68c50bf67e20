/*
 * Shows finished orders grouped by the entries of a list. Each entry is one area whose title gives
 * its date and its finished and cancelled counts, and whose rows are that entry's orders. Counts
 * and amounts are set in a highlight color through StyleStringBuilder, and tapping a row hands the
 * order id to FinishOrderActivity.toDetail.
 */
package com.solnonia.catcourier.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.solnonia.catcourier.mvp.model.mine.FinishOrderBean;
import com.solnonia.catcourier.mvp.ui.mine.FinishOrderActivity;
import com.solnonia.catcourier.widget.IosRecyclerAdapter;
import com.solnonia.catdispatch.R;
import com.solnonia.library.utils.stylestring.StyleString;
import com.solnonia.library.utils.stylestring.StyleStringBuilder;

import java.util.List;

public class FinishOrderAdapter extends IosRecyclerAdapter {
    /**
     * Kept by reference and read on every layout pass by getAreaSize and getCellCount, so it and
     * each entry's orders list must not be null.
     */
    private List<FinishOrderBean.TaskFinishTaskResponse.Data.DataList> mDataLists;

    public FinishOrderAdapter(Context context, List<FinishOrderBean.TaskFinishTaskResponse.Data.DataList> dataLists) {
        super(context);
        mDataLists = dataLists;
    }

    @Override
    protected int getCellTitleResource(int areaPosition) {
        return R.layout.view_finish_order_title;
    }

    @Override
    protected void initCellTitleView(BaseHoder hoder, int areaPosition) {
        FinishOrderBean.TaskFinishTaskResponse.Data.DataList dataList = mDataLists.get(areaPosition);
        // The title reads 完成{finish_num}单,取消{cancel_num}单, with both counts in the color
        // 0xFFF3821E.
        StyleString complete = new StyleString(dataList.finish_num);
        complete.setForegroundColor(0xFFF3821E);
        StyleString cancel = new StyleString(dataList.cancel_num);
        cancel.setForegroundColor(0xFFF3821E);
        StyleStringBuilder styleStringBuilder = new StyleStringBuilder();
        styleStringBuilder.append("完成");
        styleStringBuilder.append(complete);
        styleStringBuilder.append("单,取消");
        styleStringBuilder.append(cancel);
        styleStringBuilder.append("单");
        hoder.setText(R.id.order_info, styleStringBuilder.build());
        hoder.setText(R.id.current_year, dataList.date);
    }

    @Override
    protected int getContentResource(int areaPosition) {
        return R.layout.view_finish_order_item;
    }

    @Override
    protected void initContentView(BaseHoder hoder, int areaPosition, int position) {
        FinishOrderBean.TaskFinishTaskResponse.Data.DataList.Order order = mDataLists.get(areaPosition).orders.get(position);
        hoder.setText(R.id.arrival_time, order.arrival_time + "送达");
        hoder.setText(R.id.name, order.name);
        hoder.setText(R.id.consignee_address, order.consignee_address);
        hoder.setText(R.id.delivery_sn, "运单号: " + order.delivery_sn);
        // Rows are reused, so visibility is set both ways: the item_title_line view is hidden on
        // the first order of each area and shown on every other row.
        if (position == 0) {
            hoder.getViewById(R.id.item_title_line).setVisibility(View.GONE);
        } else {
            hoder.getViewById(R.id.item_title_line).setVisibility(View.VISIBLE);
        }
        // The amount line reads 金额{taker_money}元, with the amount in the same color as the title
        // counts.
        StyleString taker_money = new StyleString(order.taker_money);
        taker_money.setForegroundColor(0xFFF3821E);
        StyleStringBuilder styleStringBuilder = new StyleStringBuilder();
        styleStringBuilder.append("金额");
        styleStringBuilder.append(taker_money);
        styleStringBuilder.append("元");
        hoder.setText(R.id.taker_money, styleStringBuilder.build());
        // The click casts mContext to FinishOrderActivity, so any other context throws
        // ClassCastException when a row is tapped.
        hoder.itemView.setOnClickListener(e -> ((FinishOrderActivity) mContext).toDetail(order.id));
    }

    @Override
    protected int getAreaSize() {
        return mDataLists.size();
    }

    @Override
    protected int getCellCount(int areaPosition) {
        // Each area has as many rows as its entry has orders.
        return mDataLists.get(areaPosition).orders.size();
    }
}
