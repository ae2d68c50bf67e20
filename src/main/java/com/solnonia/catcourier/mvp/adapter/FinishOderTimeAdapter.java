/*
 * Builds a month picker as a grouped list: one area per year, counted back from the current year
 * to a start year, with months shown newest first in rows of five. The constructor fixes the
 * current year and month, and setYearAndMonth sets the oldest month shown. It should be called
 * before the list is drawn, since getAreaSize, getCellCount and initContentView all read it.
 * Tapping a month posts a FinishOderTimeEvent with that year and month on the default EventBus.
 */
package com.solnonia.catcourier.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnonia.catcourier.eventbus.FinishOderTimeEvent;
import com.solnonia.catcourier.widget.IosRecyclerAdapter;
import com.solnonia.catdispatch.R;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class FinishOderTimeAdapter extends IosRecyclerAdapter {

    private int mCurrentYear, mCurrentMonth, mStartYear, mStartMonth;

    public FinishOderTimeAdapter(Context context) {
        super(context);
        Calendar time = Calendar.getInstance();
        mCurrentYear = time.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 gives 1 to 12, the range every month field here
        // uses.
        mCurrentMonth = time.get(Calendar.MONTH) + 1;
        mStartYear = mCurrentYear;
        mStartMonth = mCurrentMonth;
    }

    public void setYearAndMonth(int startYear, int startMonth) {
        // A start year after the current year is replaced by the current month, so the area count
        // stays at least 1; an earlier year and its month are taken as given.
        if (startYear > mCurrentYear) {
            mStartYear = mCurrentYear;
            mStartMonth = mCurrentMonth;
        } else {
            mStartYear = startYear;
            mStartMonth = startMonth;
        }
    }

    @Override
    protected int getCellTitleResource(int areaPosition) {
        return R.layout.view_finish_order_time_title;
    }

    @Override
    protected void initCellTitleView(BaseHoder hoder, int areaPosition) {
        super.initCellTitleView(hoder, areaPosition);
        // Area 0 is the current year and each later area is one year earlier.
        hoder.setText(R.id.current_year, mCurrentYear - areaPosition + "年");
    }

    @Override
    protected int getContentResource(int areaPosition) {
        return R.layout.view_finish_order_time_item;
    }

    @Override
    protected void initContentView(BaseHoder hoder, int areaPosition, int position) {
        int max = 0;
        int min = 0;
        // With only one area, it also starts at the start month.
        if (areaPosition == 0) {
            //最大值是当前月
            max = mCurrentMonth;
            min = getAreaSize() == 1 ? mStartMonth : 1;
        } else {
            max = 12;
            if (areaPosition == getAreaSize() - 1) {
                min = mStartMonth;
            } else {
                min = 1;
            }
        }
        // The item layout must be a LinearLayout whose first five children are TextViews, since
        // each cell is cast and indexed 0 to 4.
        for (int i = 0; i < 5; i++) {
            // Cell i of a row shows month max - position*5 - i and is hidden when that falls below
            // min: current month 7 in area 0 gives row 0 as 7,6,5,4,3 and row 1 as 2,1 with three
            // cells hidden.
            if (max - position * 5 - i >= min) {
                ((LinearLayout) hoder.itemView).getChildAt(i).setEnabled(true);
                ((LinearLayout) hoder.itemView).getChildAt(i).setVisibility(View.VISIBLE);
                ((TextView) ((LinearLayout) hoder.itemView).getChildAt(i)).setText((max - position * 5 - i) + "月");
                // max and i are both reassigned, so the lambda needs effectively final copies of
                // them.
                int finalMax = max;
                int finalI = i;
                ((LinearLayout) hoder.itemView).getChildAt(i).setOnClickListener(
                        e -> {
                            EventBus.getDefault().post(new FinishOderTimeEvent(mCurrentYear - areaPosition, finalMax - position * 5 - finalI));
                        });
            } else {
                ((LinearLayout) hoder.itemView).getChildAt(i).setEnabled(false);
                ((LinearLayout) hoder.itemView).getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected int getAreaSize() {
        return mCurrentYear - mStartYear + 1;
    }

    @Override
    protected int getCellCount(int areaPosition) {
        int count = 0;
        if (areaPosition == 0) {
            // Rows of five, rounded up: current month 7 gives 2 rows.
            count = mCurrentMonth % 5 == 0 ? mCurrentMonth / 5 : mCurrentMonth / 5 + 1;
        } else if (areaPosition == getAreaSize() - 1) {
            // Months from the start month through December, rounded up to rows of five: start
            // month 4 gives 9 months, so 2 rows.
            count = (12 - mStartMonth + 1);
            count = count % 5 == 0 ? count / 5 : count / 5 + 1;
        } else {
            // A full year of 12 months needs 3 rows of five.
            count = 3;
        }
        return count;
    }
}
