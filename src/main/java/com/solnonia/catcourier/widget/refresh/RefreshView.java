/*
 * Refresh animation built from three image views. A frame-animated building sits at the top, a
 * globe rotates below it, and a frame-animated cat is placed over the globe's top edge. initView
 * adds them in that order, and onMeasure and onLayout address them by child index 0, 1 and 2.
 * startRefresh and stopRefresh run or halt all three animations together.
 */
package com.solnonia.catcourier.widget.refresh;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.solnonia.catdispatch.R;

public class RefreshView extends ViewGroup {
    private ImageView buildingImage;
    private ImageView catImage;
    private ImageView earchImage;
    private AnimationDrawable catAnim;
    private AnimationDrawable buildingAnim;
    private ObjectAnimator earthAnim;

    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        buildingImage = new ImageView(getContext());
        buildingImage.setImageResource(R.drawable.anim_run_building);
        earchImage = new ImageView(getContext());
        earchImage.setImageResource(R.mipmap.dongzuo3);
        catImage = new ImageView(getContext());
        catImage.setImageResource(R.drawable.anim_run_cat);
        // Both drawables must be AnimationDrawable resources or these casts throw.
        catAnim = (AnimationDrawable) catImage.getDrawable();
        buildingAnim = (AnimationDrawable) buildingImage.getDrawable();
        // One full turn every 5 seconds at constant speed, repeating until cancelled.
        earthAnim = ObjectAnimator.ofFloat(earchImage, "rotation", 0, 360);
        earthAnim.setRepeatCount(ObjectAnimator.INFINITE);
        earthAnim.setDuration(5000);
        earthAnim.setInterpolator(new LinearInterpolator());
        // The add order fixes the indices: 0 building, 1 globe, 2 cat.
        addView(buildingImage);
        addView(earchImage);
        addView(catImage);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        // The view takes the building's width and 5/6 of its height. Example: a 300x180 building
        // gives a 300x150 view, and the part of the globe below 150 falls outside it.
        int height = getChildAt(0).getMeasuredHeight();
        // The pivot is at the globe's centre, so the rotation spins it in place. It is set here
        // because the measured size is only known after measuring.
        earchImage.setPivotX(earchImage.getMeasuredWidth() / 2);
        earchImage.setPivotY(earchImage.getMeasuredHeight() / 2);
        setMeasuredDimension(getChildAt(0).getMeasuredWidth(), height * 5 / 6);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are positioned only when the bounds change. Otherwise they keep their earlier
        // positions.
        if (changed) {
            getChildAt(0).layout((getMeasuredWidth() - getChildAt(0).getMeasuredWidth()) / 2, 0,
                    (getMeasuredWidth() + getChildAt(0).getMeasuredWidth()) / 2, getChildAt(0).getMeasuredHeight());

            // The globe is centred horizontally, with its top at 3/5 of the building height.
            // Example: building 180 tall gives a top of 108.
            getChildAt(1).layout((getMeasuredWidth() - getChildAt(1).getMeasuredWidth()) / 2, getChildAt(0).getMeasuredHeight() * 3 / 5,
                    (getMeasuredWidth() + getChildAt(1).getMeasuredWidth()) / 2, getChildAt(0).getMeasuredHeight() * 3 / 5 + getChildAt(1).getMeasuredHeight());

            // The cat straddles the globe's top edge: 2/3 of its height above the 3/5 line and 1/3
            // below. It is shifted so 1/3 of its width lies left of centre. Example: a 300-wide
            // view, building 180 tall and a 60x60 cat give left 130, top 68, right 190, bottom
            // 128.
            getChildAt(2).layout((getMeasuredWidth() / 2) - getChildAt(2).getMeasuredWidth() / 3, getChildAt(0).getMeasuredHeight() * 3 / 5 - getChildAt(2).getMeasuredHeight() * 2 / 3,
                    getMeasuredWidth() / 2 + getChildAt(2).getMeasuredWidth() * 2 / 3, getChildAt(0).getMeasuredHeight() * 3 / 5 + getChildAt(2).getMeasuredHeight() * 1 / 3);
        }
    }

    public void startRefresh() {
        earthAnim.start();
        catAnim.start();
        buildingAnim.start();
    }

    public void stopRefresh() {
        catAnim.stop();
        buildingAnim.stop();
        // cancel leaves the globe at its current angle. A later startRefresh restarts the rotation
        // from 0.
        earthAnim.cancel();
    }
}
