/*
 * Lists messages in a single area, each row showing title and time plus an unread marker when
 * is_read is 0. Tapping a row calls readDetail on the hosting MessageActivity with the row
 * position, message id and url.
 */
package com.solnonia.catcourier.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.solnonia.catcourier.mvp.model.home.MessageBean;
import com.solnonia.catcourier.mvp.ui.home.MessageActivity;
import com.solnonia.catcourier.widget.IosRecyclerAdapter;
import com.solnonia.catdispatch.R;

import java.util.List;

public class MessageAdapter extends IosRecyclerAdapter {

    private List<MessageBean.MessageIndexResponse.Data.DataList> mDataLists;
    public MessageAdapter(Context context, List<MessageBean.MessageIndexResponse.Data.DataList> dataLists) {
        super(context);
        mDataLists = dataLists;
    }

    @Override
    protected int getAreaSize() {
        return 1;
    }

    @Override
    protected int getCellCount(int section) {
        return mDataLists.size();
    }

    @Override
    protected int getContentResource(int section) {
        return R.layout.view_message_item;
    }

    @Override
    protected void initContentView(BaseHoder holder, int section, int pos) {
        final MessageBean.MessageIndexResponse.Data.DataList model = mDataLists.get(pos);
        holder.setText(R.id.message_title, model.title);
        holder.setText(R.id.message_time, model.time);
        // Any is_read value other than 0 hides the marker, and setting both cases keeps a recycled
        // view from keeping an old state.
        if (model.is_read == 0) {
            holder.getViewById(R.id.is_read).setVisibility(View.VISIBLE);
        } else {
            holder.getViewById(R.id.is_read).setVisibility(View.GONE);
        }

        // The cast requires the context passed to the constructor to be a MessageActivity, or the
        // click throws ClassCastException.
        holder.itemView.setOnClickListener(view -> {
            ((MessageActivity) mContext).readDetail(pos, model.id, model.url);
        });
    }
}
