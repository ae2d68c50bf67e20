/*
 * Renders review entries in a single area, each with time, a circular avatar and name, the review
 * text and a star rating. The type given at construction decides whose identity is shown: "1" uses
 * the reviewing user's image and name, any other value the supplier's. Avatars load through Glide
 * with the default avatar as placeholder and on error. The text view is hidden when the content is
 * empty, and the rating comes from the point string converted through CommonUtils.stringToFloat.
 */
package com.solnonia.catcourier.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnonia.catcourier.mvp.model.mine.UserCenterDiscussBean;
import com.solnonia.catcourier.widget.IosRecyclerAdapter;
import com.solnonia.catcourier.widget.WrapContentRatingBar;
import com.solnonia.catdispatch.R;
import com.solnonia.imagepacker.picasso.GlideCircleTransform;
import com.solnonia.library.utils.CommonUtils;

import java.util.List;

public class MineCenterAdapter extends IosRecyclerAdapter {

    private List<UserCenterDiscussBean.CenterReviewListResponse.Data.DataList> mDataLists;
    /**
     * Fixed at construction and compared with equals on every bind, so the type passed in must not
     * be null.
     */
    private String mType = "0";
    public MineCenterAdapter(Context context, List<UserCenterDiscussBean.CenterReviewListResponse.Data.DataList> dataLists, String type) {
        super(context);
        mDataLists = dataLists;
        mType = type;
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
        return R.layout.view_user_center_discuss_item;
    }

    @Override
    protected void initContentView(BaseHoder holder, int section, int pos) {
        UserCenterDiscussBean.CenterReviewListResponse.Data.DataList model = mDataLists.get(pos);
        holder.setText(com.solnonia.library.R.id.time, model.create_time);
        if (mType.equals("1")) {
            // The same default avatar shows while loading and when the load fails, and the circle
            // transform crops the image round.
            Glide.with(mContext)
                    .load(model.user_img)
                    .placeholder(R.mipmap.ic_mine_avatar_default)
                    .error(R.mipmap.ic_mine_avatar_default)
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .into((ImageView) holder.getViewById(R.id.user_avatar));
            holder.setText(R.id.user_name, model.user_name);
        } else {
            Glide.with(mContext)
                    .load(model.supplier_img)
                    .placeholder(R.mipmap.ic_mine_avatar_default)
                    .error(R.mipmap.ic_mine_avatar_default)
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .into((ImageView) holder.getViewById(R.id.user_avatar));
            holder.setText(R.id.user_name, model.supplier_name);
        }
        holder.setText(com.solnonia.library.R.id.time, model.create_time);
        holder.setText(R.id.content, model.content);

        // TextUtils.isEmpty is true for both null and "", so either hides the content view;
        // setting VISIBLE in the other case restores recycled views.
        if (TextUtils.isEmpty(model.content)) {
            holder.getViewById(R.id.content).setVisibility(View.GONE);
        } else {
            holder.getViewById(R.id.content).setVisibility(View.VISIBLE);
        }

        // The point view must be a WrapContentRatingBar for this cast to succeed.
        WrapContentRatingBar ratingBar = (WrapContentRatingBar) holder.getViewById(R.id.point);
        ratingBar.setRating(CommonUtils.stringToFloat(model.point));

    }
}
