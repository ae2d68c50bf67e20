/*
 * Renders new delivery tasks as a single area of rows, one per list entry, showing fee, send time,
 * name, pickup and consignee addresses, plus two distances. The adapter does not act on taps
 * itself: tapping a row posts HomeOrderDetailEvent, and tapping the fight_order view posts
 * FightOrderEvent, both on the default EventBus with the order and supplier ids, for whichever
 * subscriber handles them. Rows follow the caller's list, since it is held rather than copied.
 */
package com.solnonia.catcourier.mvp.adapter;

import android.content.Context;

import com.solnonia.catcourier.eventbus.FightOrderEvent;
import com.solnonia.catcourier.eventbus.HomeOrderDetailEvent;
import com.solnonia.catcourier.mvp.model.home.NewTasksBean;
import com.solnonia.catcourier.widget.IosRecyclerAdapter;
import com.solnonia.catdispatch.R;
import com.solnonia.library.utils.stylestring.StyleString;
import com.solnonia.library.utils.stylestring.StyleStringBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeNewTaskAdatper extends IosRecyclerAdapter {

    /**
     * Same list object the caller passed in, so the cell count and bound rows reflect its contents
     * at each bind.
     */
    private List<NewTasksBean.TaskOrdersResponse.Data.DataList> mItems;

    public HomeNewTaskAdatper(Context context, List<NewTasksBean.TaskOrdersResponse.Data.DataList> items) {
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
        return R.layout.view_home_new_task_item;
    }

    @Override
    protected void initContentView(BaseHoder holder, int section, int pos) {
        // Final so both click lambdas capture this row's ids as of the bind.
        final NewTasksBean.TaskOrdersResponse.Data.DataList model = mItems.get(pos);
        holder.setText(R.id.taker_money, "¥" + model.taker_money);
        holder.setText(R.id.send_time,model.send_time);
        holder.setText(R.id.name, model.name);
        holder.setText(R.id.address, model.address);
        holder.setText(R.id.consignee_address, model.consignee_address);
        // Only the distance value is coloured orange, followed by a plain label; for example a
        // distance of "1.2km" shows as "1.2km 取货" with just "1.2km" in orange.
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

        // Listeners are set on every bind so a recycled view posts the ids of its current row, not
        // a previous one.
        holder.itemView.setOnClickListener(v -> {
            EventBus.getDefault().post(new HomeOrderDetailEvent(model.order_id, model.supplier_id));
        });

        holder.getViewById(R.id.fight_order).setOnClickListener(view -> {
            EventBus.getDefault().post(new FightOrderEvent(model.order_id, model.supplier_id));
        });

    }
}
