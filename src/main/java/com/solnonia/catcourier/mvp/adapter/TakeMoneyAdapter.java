/*
 * Binds withdrawal records into a single list area, one row per record, with a title that puts the
 * amount in red after a fixed prefix, plus time, info, status and an optional memo line.
 */
package com.solnonia.catcourier.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solnonia.catcourier.mvp.model.mine.money.WithDrawIndexBean.WithDrawIndexResponse.Data.DataList;
import com.solnonia.catcourier.widget.IosRecyclerAdapter;
import com.solnonia.catdispatch.R;
import com.solnonia.library.utils.stylestring.StyleString;
import com.solnonia.library.utils.stylestring.StyleStringBuilder;

import java.util.List;

public class TakeMoneyAdapter extends IosRecyclerAdapter {

    private List<DataList> mDataLists;

    public TakeMoneyAdapter(Context context, List<DataList> dataLists) {
        super(context);
        mDataLists = dataLists;
    }

    @Override
    protected int getContentResource(int areaPos) {
        return R.layout.view_take_history;
    }

    @Override
    protected void initContentView(BaseHoder holder, int areaPosition, int cellPos) {
        final DataList dataList = mDataLists.get(cellPos);
        // StyleStringBuilder joins plain and styled pieces, and build() produces the text set on
        // alarm_title, so only the money part is colored.
        StyleStringBuilder stringBuilder = new StyleStringBuilder();
        stringBuilder.append("会员提现提醒 ");
        StyleString styleString = new StyleString(dataList.money);
        styleString.setForegroundColor(Color.RED);
        stringBuilder.append(styleString);

        TextView alarmTitle = (TextView) holder.getViewById(R.id.alarm_title);
        alarmTitle.setText(stringBuilder.build());

        holder.setText(R.id.alarm_time, dataList.create_time);
        holder.setText(R.id.alarm_content, dataList.info);
        holder.setText(R.id.status, dataList.status);

        // Both branches set visibility so a holder reused from a row with a memo does not keep
        // showing it. An empty or null memo hides the line; otherwise it is prefixed with 注:.
        if (!TextUtils.isEmpty(dataList.memo)) {
            holder.setText(R.id.memo, "注:" + dataList.memo);
            holder.getViewById(R.id.memo).setVisibility(View.VISIBLE);
        } else {
            holder.getViewById(R.id.memo).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getAreaSize() {
        return 1;
    }

    @Override
    protected int getCellCount(int areaPos) {
        return mDataLists.size();
    }
}
