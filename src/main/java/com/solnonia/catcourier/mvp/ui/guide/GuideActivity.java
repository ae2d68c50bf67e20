/*
 * Onboarding screen that pages through guide images. The fragment array is filled when the
 * activity instance is created and holds three GuideFragment pages. initView hides the action bar
 * and attaches a state-saving pager adapter, which serves those pages by position. Other screens
 * open it through startToActivity.
 */
package com.solnonia.catcourier.mvp.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catdispatch.R;

public class GuideActivity extends ActivityEx {

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.guide_pager)
    ViewPager mGuidePager;

    private class PageAdapter extends FragmentStatePagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to 2, matching the count that getCount returns from the same
            // array.
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }
    }

    /**
     * Only the third page passes true, so only that page shows the button that leaves the guide.
     */
    private Fragment[] mFragments = new Fragment[]{ GuideFragment.getInstance(R.mipmap.ic_guide_one, false),
             GuideFragment.getInstance(R.mipmap.ic_guide_two, false),
            GuideFragment.getInstance(R.mipmap.ic_guide_three, true)};

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        getSupportActionBar().hide();
        // A FragmentStatePagerAdapter keeps only saved state for pages that are off screen. The
        // array still holds all three fragment objects.
        PageAdapter mPageAdapter = new PageAdapter(getSupportFragmentManager());
        mGuidePager.setAdapter(mPageAdapter);
    }
}
