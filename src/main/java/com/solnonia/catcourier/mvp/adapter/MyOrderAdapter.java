/*
 * Binds a list of order records into one area of rows, one row per order, showing the order's
 * status, total, first item's name, attributes, quantity and image. A right-hand button is shown
 * for paying or for confirming receipt depending on right_btn, and a positive rest_time replaces
 * the status with a cancel countdown. Taps on the button and on the row are passed to a
 * MyOrderItemClick set through setMyOrderItemClick, which is read at click time, so it can be set
 * after rows are bound.
 */
package com.solnonia.catcourier.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnonia.catcourier.mvp.model.mine.MyOrderBean.EquipsOrdersResponse.Data.DataList;
import com.solnonia.catcourier.mvp.model.mine.MyOrderBean.EquipsOrdersResponse.Data.DataList.OrderItem;
import com.solnonia.catcourier.widget.IosRecyclerAdapter;
import com.solnonia.catdispatch.R;
import com.solnonia.imagepacker.picasso.GlideUtils;
import com.solnonia.library.utils.stylestring.StyleString;
import com.solnonia.library.utils.stylestring.StyleStringBuilder;

import java.util.List;

public class MyOrderAdapter extends IosRecyclerAdapter {

    /**
     * Optional receiver of row and button taps; each click listener checks it for null before
     * calling it.
     */
    private MyOrderItemClick mMyOrderItemClick;

    public interface MyOrderItemClick {

        void orderItemClick(String orderId);

        void arrive(String orderId);

        void toPay(String orderId);
    }

    public void setMyOrderItemClick(MyOrderItemClick myOrderItemClick) {
        mMyOrderItemClick = myOrderItemClick;
    }

    /**
     * Held by reference as passed in; cellPos indexes it directly and its size is the cell count.
     */
    private List<DataList> mDataLists;

    public MyOrderAdapter(Context context, List<DataList> dataLists) {
        super(context);
        mDataLists = dataLists;
    }

    @Override
    protected int getContentResource(int areaPos) {
        return R.layout.view_my_order_item;
    }


    @Override
    protected void initContentView(BaseHoder holder, int areaPosition, int cellPos) {
        final DataList dataList = mDataLists.get(cellPos);
        // Only the first entry of order_item is displayed, so each order needs at least one item.
        OrderItem orderItem = dataList.order_item.get(0);

        holder.setText(R.id.status, dataList.status);
        holder.setText(R.id.price, "总计 ¥" + dataList.total_price);
        holder.setText(R.id.product_name, orderItem.name);
        holder.setText(R.id.product_type, orderItem.attr_str);
        holder.setText(R.id.buy_number, "x" + orderItem.number);

        TextView buy = (TextView) holder.getViewById(R.id.buy_now);
        //可操作 右按钮 -1未知 1支付 2确认收货
        if (dataList.right_btn == -1) {
            buy.setVisibility(View.GONE);
        } else if (dataList.right_btn == 1) {
            buy.setVisibility(View.VISIBLE);
            buy.setText("立即支付");
        } else if (dataList.right_btn == 2) {
            buy.setVisibility(View.VISIBLE);
            buy.setText("确认收货");
        }

        GlideUtils.loadUrlImage((ImageView) holder.getViewById(R.id.product_image), orderItem.equip_img);

        // Runs after status was set above, so a pending order's countdown text overwrites the
        // plain status; rest_time is divided by 60 and labelled in minutes, with that part in its
        // own foreground color.
        if (dataList.rest_time > 0) {
            StyleStringBuilder styleStringBuilder = new StyleStringBuilder();
            styleStringBuilder.append("订单将于");
            StyleString styleString = new StyleString((dataList.rest_time / 60) + "分钟");
            styleString.setForegroundColor(0xfffe6c5e);
            styleStringBuilder.append(styleString);
            styleStringBuilder.append("后自动取消");
            holder.setText(R.id.status, styleStringBuilder.build());
        }

        // right_btn is read again at click time: 1 calls toPay, 2 calls arrive, and any other
        // value does nothing.
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMyOrderItemClick != null) {
                    if (dataList.right_btn == 1) {
                        mMyOrderItemClick.toPay(dataList.id);
                    }
                    if (dataList.right_btn == 2) {
                        mMyOrderItemClick.arrive(dataList.id);
                    }
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMyOrderItemClick != null) {
                    mMyOrderItemClick.orderItemClick(dataList.id);
                }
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
