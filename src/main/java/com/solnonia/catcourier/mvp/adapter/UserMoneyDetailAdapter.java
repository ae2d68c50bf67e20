/*
 * Binds money log entries into a single list area, one row per entry, showing title, time, info,
 * amount and a memo line that appears only when memo is non-empty.
 */
package com.solnonia.catcourier.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solnonia.catcourier.mvp.model.mine.money.UserMoneyDetailsBean.UserMoneyLogResponse.Data.DataList;
import com.solnonia.catcourier.widget.IosRecyclerAdapter;
import com.solnonia.catdispatch.R;

import java.util.List;

public class UserMoneyDetailAdapter extends IosRecyclerAdapter{

    private List<DataList> mDataLists;

    public UserMoneyDetailAdapter(Context context, List<DataList> dataLists) {
        super(context);
        mDataLists = dataLists;
    }

    @Override
    protected int getContentResource(int areaPos) {
        return R.layout.view_user_money_detail;
    }

    @Override
    protected void initContentView(BaseHoder holder, int areaPosition, int cellPos) {
        final DataList dataList = mDataLists.get(cellPos);
        holder.setText(R.id.title, dataList.title);
        holder.setText(R.id.create_time, dataList.create_time);
        // This id is taken from com.solnonia.library.R rather than the R imported above.
        holder.setText(com.solnonia.library.R.id.info, dataList.info);
        holder.setText(R.id.money, dataList.money);

        // TextUtils.isEmpty treats null like an empty string, so a missing memo hides the line;
        // setting GONE explicitly clears a memo left from a reused holder.
        if (!TextUtils.isEmpty(dataList.memo)) {
            holder.setText(R.id.memo, "注:" + dataList.memo);
            holder.getViewById(R.id.memo).setVisibility(View.VISIBLE);
        }else {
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
