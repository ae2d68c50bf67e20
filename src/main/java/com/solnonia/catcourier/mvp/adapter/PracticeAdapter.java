/*
 * Binds training entries into a single list area, one row each, showing title, brief and a
 * participation label, and opens the entry's url in WebActivity when a row is tapped.
 */
package com.solnonia.catcourier.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnonia.catcourier.mvp.model.home.PracticeBean.TranIndexResponse.Data.DataList;
import com.solnonia.catcourier.mvp.ui.home.WebActivity;
import com.solnonia.catcourier.widget.IosRecyclerAdapter;
import com.solnonia.catdispatch.R;

import java.util.List;

public class PracticeAdapter extends IosRecyclerAdapter{

    private List<DataList> mDataLists;
    public PracticeAdapter(Context context, List<DataList> dataLists) {
        super(context);
        mDataLists = dataLists;
    }

    @Override
    protected int getContentResource(int areaPos) {
        return R.layout.view_practice_item;
    }

    @Override
    protected void initContentView(BaseHoder holder, int areaPosition, int cellPos) {
        final DataList dataList = mDataLists.get(cellPos);
        holder.setText(R.id.title,dataList.title);
        holder.setText(R.id.brief,dataList.brief);
        TextView status = (TextView)holder.getViewById(R.id.status);
        //0未参加  大于0参加
        if (dataList.status == 0) {
            status.setTextColor(0xffe5a409);
            status.setText("去培训");
        }else {
            status.setTextColor(0xff5e5d5d);
            status.setText("已培训");
        }

        // The listener captures this row's dataList, so each bind points the tap at the current
        // entry's url.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startToActivity(mContext, dataList.url);
            }
        });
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
