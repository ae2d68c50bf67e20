/*
 * Lays out product entries two per row in one list area: row r shows item 2r on the left and item
 * 2r+1 on the right, and the right half is hidden when no such item exists. The image size is
 * computed once in the constructor from the screen width so both columns get square images of the
 * same size. Taps on either half report that product's id through a ShopItemClick set with
 * setShopItemClick.
 */
package com.solnonia.catcourier.mvp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnonia.catcourier.mvp.model.mine.ShopingBean.EquipsIndexResponse.Data.DataList;
import com.solnonia.catcourier.widget.IosRecyclerAdapter;
import com.solnonia.imagepacker.picasso.GlideUtils;
import com.solnonia.library.R;

import java.util.List;

public class ShoppingAdapter extends IosRecyclerAdapter {

    private List<DataList> mDataLists;
    private int mImageSize;
    private ShopItemClick mShopItemClick;

    public interface ShopItemClick {
        void shopClick(String id);
    }

    public void setShopItemClick(ShopItemClick shopItemClick) {
        mShopItemClick = shopItemClick;
    }

    public ShoppingAdapter(Context context, List<DataList> dataLists) {
        super(context);
        mDataLists = dataLists;

        // Worked example: a 1080 px wide screen and a 30 px margin give a column width of (1080 -
        // 3*30)/2 = 495 and an image side of 495 - 2*30 = 435.
        int margin = (int) mContext.getResources().getDimension(R.dimen.common_margin);
        int columnWidth = (context.getResources().getDisplayMetrics().widthPixels - 3 * margin)/2;
        mImageSize = columnWidth - 2 * margin;
    }

    @Override
    protected int getContentResource(int areaPos) {
        return com.solnonia.catdispatch.R.layout.view_shopping_item;
    }

    @Override
    protected void initContentView(BaseHoder holder, int areaPosition, int cellPos) {
        initLeft(holder, areaPosition, cellPos);
        initRight(holder, areaPosition, cellPos);
    }

    private void initRight(BaseHoder holder, int areaPosition, int cellPos) {
        // The right index is cellPos*2+1; with 5 items, row 2 gives index 5, which is past the
        // end, so the right half is hidden. INVISIBLE rather than GONE keeps its space in the
        // layout.
        if (cellPos * 2 + 1 >= mDataLists.size()) {
            holder.getViewById(com.solnonia.catdispatch.R.id.right_layer).setVisibility(View.INVISIBLE);
        } else {
            holder.getViewById(com.solnonia.catdispatch.R.id.right_layer).setVisibility(View.VISIBLE);
            final DataList dataList = mDataLists.get(cellPos * 2 + 1);
            // Width and height are both set to mImageSize on each bind, making the image square
            // before it is loaded.
            holder.getViewById(com.solnonia.catdispatch.R.id.product_image).getLayoutParams().width = mImageSize;
            holder.getViewById(com.solnonia.catdispatch.R.id.product_image).getLayoutParams().height = mImageSize;
            GlideUtils.loadUrlImage((ImageView) holder.getViewById(com.solnonia.catdispatch.R.id.product_image), dataList.img);

            holder.setText(com.solnonia.catdispatch.R.id.product_name, dataList.name);

            holder.setText(com.solnonia.catdispatch.R.id.product_price, "¥" + dataList.price);

            holder.setText(com.solnonia.catdispatch.R.id.product_org_price, "¥" + dataList.origin_price);
            TextView priceRight = (TextView) holder.getViewById(com.solnonia.catdispatch.R.id.product_org_price);
            // Draws the original price struck through next to the current price.
            priceRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            ((LinearLayout) holder.itemView).getChildAt(1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mShopItemClick != null) {
                        mShopItemClick.shopClick(dataList.id);
                    }
                }
            });
        }
    }

    /**
     * Binds item cellPos*2, which always exists because getCellCount rounds up; the click target
     * is child 0 of the row, so the row's root must be a LinearLayout holding the left half first
     * and the right half second.
     */
    private void initLeft(BaseHoder holder, int areaPosition, int cellPos) {
        final DataList dataList = mDataLists.get(cellPos * 2);

        holder.getViewById(com.solnonia.catdispatch.R.id.product_image_left).getLayoutParams().width = mImageSize;
        holder.getViewById(com.solnonia.catdispatch.R.id.product_image_left).getLayoutParams().height = mImageSize;
        GlideUtils.loadUrlImage((ImageView) holder.getViewById(com.solnonia.catdispatch.R.id.product_image_left), dataList.img);

        holder.setText(com.solnonia.catdispatch.R.id.product_name_left, dataList.name);

        holder.setText(com.solnonia.catdispatch.R.id.product_price_left, "¥" + dataList.price);

        holder.setText(com.solnonia.catdispatch.R.id.product_org_price_left, "¥" + dataList.origin_price);
        TextView priceLeft = (TextView) holder.getViewById(com.solnonia.catdispatch.R.id.product_org_price_left);
        priceLeft.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ((LinearLayout) holder.itemView).getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShopItemClick != null) {
                    mShopItemClick.shopClick(dataList.id);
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
        // Rounds up so an odd count gets a final half-filled row: 4 items give 2 rows, 5 items
        // give 3.
        return mDataLists.size() % 2 == 0 ? (mDataLists.size() / 2) : (mDataLists.size() / 2 + 1);
    }
}
