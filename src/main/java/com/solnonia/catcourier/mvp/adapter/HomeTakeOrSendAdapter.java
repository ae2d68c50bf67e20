/*
 * Renders tasks awaiting pickup or in delivery as a single area of rows, showing fee, addresses,
 * distances, a countdown to end_time, and contact and action buttons labelled from status and btn.
 * Each click posts an EventBus event carrying the current type string, so subscribers can tell
 * which list it came from. The lambdas read type when clicked, so a later setType call also
 * changes events from rows already bound.
 */
package com.solnonia.catcourier.mvp.adapter;

import android.content.Context;

import com.solnonia.catcourier.eventbus.HomeOrderTakeCallPhoneEvent;
import com.solnonia.catcourier.eventbus.HomeOrderTakeOrSendBtnEvent;
import com.solnonia.catcourier.eventbus.HomeSendOrTakeEvent;
import com.solnonia.catcourier.mvp.model.home.HomeWillTakeBean;
import com.solnonia.catcourier.widget.IosRecyclerAdapter;
import com.solnonia.catdispatch.R;
import com.solnonia.library.utils.stylestring.StyleString;
import com.solnonia.library.utils.stylestring.StyleStringBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeTakeOrSendAdapter extends IosRecyclerAdapter {

    private List<HomeWillTakeBean.TaskTasksResponse.Data.DataList> mItems;
    /**
     * Defaults to "0" until setType is called; it is read at click time, not copied at bind.
     */
    private String type = "0";
    public HomeTakeOrSendAdapter(Context context, List<HomeWillTakeBean.TaskTasksResponse.Data.DataList> items) {
        super(context);
        mItems = items;
    }

    @Override
    protected int getAreaSize() {
        return 1;
    }

    @Override
    protected int getCellCount(int section) {
        return mItems.size();
    }

    @Override
    protected int getContentResource(int section) {
        return R.layout.view_willtake_or_sending_item;
    }

    @Override
    protected void initContentView(BaseHoder holder, int section, int pos) {
        final HomeWillTakeBean.TaskTasksResponse.Data.DataList model = mItems.get(pos);
        holder.setText(R.id.taker_money, "配送费:"+ model.taker_money + "元");
        holder.setText(R.id.name, model.name);
        holder.setText(R.id.address, model.address);
        holder.setText(R.id.consignee_address, model.consignee_address);
        StyleStringBuilder styleStringBuilder = new StyleStringBuilder();
        StyleString styleString = new StyleString(model.distance);
        styleString.setForegroundColor(mContext.getResources().getColor(R.color.orange));
        styleStringBuilder.append(styleString);
        styleStringBuilder.append(" 取货");
        holder.setText(R.id.distance, styleStringBuilder.build());

        StyleStringBuilder styleStringBuilder1 = new StyleStringBuilder();
        StyleString styleString1 = new StyleString(model.consignee_distance);
        styleString1.setForegroundColor(mContext.getResources().getColor(R.color.orange));
        styleStringBuilder1.append(styleString1);
        styleStringBuilder1.append(" 送货");
        holder.setText(R.id.consignee_distance, styleStringBuilder1.build() );

        //距离截止时间的剩余秒数
        long result = model.end_time - (System.currentTimeMillis() / 1000);
        // result is the seconds left before end_time, treated as epoch seconds against the current
        // time; for example 3725 gives hour 1, minute 2 (125 / 60) and second 5 (125 % 60). The
        // text is fixed when the row is bound and changes only on a later bind.
        long hour = result / 60 / 60;
        long minute = result % (60 * 60) / 60;
        long second = result % (60 * 60) % 60;

        // Zero or negative remaining time shows the overtime text with send_time, so negative
        // parts never reach the countdown text.
        if (result <= 0) {
            holder.setText(com.solnonia.library.R.id.time, "已超时,预期时间:" + model.send_time);
        } else {
            holder.setText(com.solnonia.library.R.id.time, "离规定送货时间还剩" + hour + "时" + minute + "分" + second + "秒");
        }

        //判断按钮的状态
        if (model.status == 0) {
            holder.setText(R.id.connnect, "联系商家");
        } else if (model.status == 1) {
            holder.setText(R.id.connnect, "联系顾客");
        }

        // 我已取货 我已送达
        if (model.btn == 1) {
            holder.setText(R.id.btn, "我已取货");
        } else if (model.btn == 2) {
            holder.setText(R.id.btn, "我已送达");
        }

        // status is checked when clicked: 0 sends the merchant tel, 1 sends consignee_mobile, and
        // any other value posts nothing.
        holder.getViewById(R.id.connnect).setOnClickListener(view -> {
            //联系商家
            if (model.status == 0) {
                EventBus.getDefault().post(new HomeOrderTakeCallPhoneEvent(this.type, model.tel));
            } else if (model.status == 1) {
                //联系顾客
                EventBus.getDefault().post(new HomeOrderTakeCallPhoneEvent(this.type, model.consignee_mobile));
            }
        });


        // btn 1 posts action code 0 and btn 2 posts action code 1, both with the task id; other
        // btn values post nothing.
        holder.getViewById(R.id.btn).setOnClickListener(view -> {
            if (model.btn == 1) {
                EventBus.getDefault().post(new HomeOrderTakeOrSendBtnEvent(0, model.id, this.type));
            } else if (model.btn == 2) {
                EventBus.getDefault().post(new HomeOrderTakeOrSendBtnEvent(1, model.id, this.type));
            }
        });

        // A tap on the row itself posts the task id with the current type.
        holder.itemView.setOnClickListener(view -> {
            EventBus.getDefault().post(new HomeSendOrTakeEvent(this.type, model.id));
        });
    }

    /**
     * Changes the type used by every later click event, including those from rows already on
     * screen.
     */
    public void setType(String type) {
        this.type = type;
    }
}
