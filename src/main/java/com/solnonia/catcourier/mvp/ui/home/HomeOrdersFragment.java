/*
 * Home orders screen with a pager of three pages: a NewTasksFragment and two HomeOrderTakeFragment
 * instances typed "0" and "1". The tab strip is linked to the pager, and each tab's default view
 * is replaced by one inflated from view_home_tab that holds a title and a number dot. EventBus
 * events then update those tab views. NewOrderEvent toggles a child of the first tab's view, and
 * HomeOrderNumberChangeEvent sets or hides the dots on the second and third tabs.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solnonia.catcourier.base.FragmentEx;
import com.solnonia.catcourier.dagger.component.FragmentComponent;
import com.solnonia.catcourier.eventbus.HomeOrderNumberChangeEvent;
import com.solnonia.catcourier.eventbus.NewOrderEvent;
import com.solnonia.catcourier.mvp.adapter.FragmentAdapter;
import com.solnonia.catcourier.widget.DotView;
import com.solnonia.catdispatch.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeOrdersFragment extends FragmentEx {
    @BindView(R.id.order_tab)
    TabLayout mOrderTab;
    @BindView(R.id.order_pager)
    ViewPager mOrderPager;

    /**
     * Custom view of the first tab, kept so NewOrderEvent can reach it without going through the
     * tab strip.
     */
    private View mNewTaskLayer;

    @Override
    protected void injectFragment(FragmentComponent fragmentComponent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_orders;
    }

    @Override
    protected void initView(View convertView) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewTasksFragment());
        fragments.add(HomeOrderTakeFragment.getInstance("0"));
        fragments.add(HomeOrderTakeFragment.getInstance("1"));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(),fragments);
        mOrderPager.setAdapter(fragmentAdapter);
        // Linking creates one tab per pager page, so the three getTabAt calls below need this line
        // to run first and need the adapter to hold three pages.
        mOrderTab.setupWithViewPager(mOrderPager);
        mNewTaskLayer = createTabView("新任务",0);
        mOrderTab.getTabAt(0).setCustomView(mNewTaskLayer);
        mOrderTab.getTabAt(1).setCustomView(createTabView("待取货",0));
        mOrderTab.getTabAt(2).setCustomView(createTabView("配送中",0));
    }

    private View createTabView(String text,int dotNumber){
        View view = View.inflate(mContext,R.layout.view_home_tab,null);
        TextView textView = (TextView) view.findViewById(R.id.title);
        DotView dotView = (DotView) view.findViewById(R.id.number);
        // Zero hides the dot; any other value, negatives included, shows it with that number.
        // Every call here passes zero, so all dots start hidden.
        if(dotNumber == 0){
            dotView.setVisibility(View.GONE);
        }else{
            dotView.setVisibility(View.VISIBLE);
            dotView.setNumber(dotNumber);
        }
        textView.setText(text);
        return view;
    }

    @Subscribe
    public void onEvent(NewOrderEvent event){
        // Type 0 hides child 1 of the first tab's view, and every other type shows it; the cast
        // requires that view to be a RelativeLayout.
        if(event.type == 0){
            ((RelativeLayout)mNewTaskLayer).getChildAt(1).setVisibility(View.GONE);
        }else{
            ((RelativeLayout)mNewTaskLayer).getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(HomeOrderNumberChangeEvent event){
        // Each count is handled on its own. For example, willPay 3 with sending 0 shows 3 on the
        // second tab's dot and hides the third tab's dot. Child 2 of the tab view must be the
        // DotView for the cast to succeed.
        if(event.willPay > 0){
            DotView dotView = (DotView) ((RelativeLayout)mOrderTab.getTabAt(1).getCustomView()).getChildAt(2);
            dotView.setVisibility(View.VISIBLE);
            dotView.setNumber(event.willPay);
        }
        if(event.sending > 0){
            DotView dotView = (DotView) ((RelativeLayout)mOrderTab.getTabAt(2).getCustomView()).getChildAt(2);
            dotView.setVisibility(View.VISIBLE);
            dotView.setNumber(event.sending);
        }

        // A negative count matches neither the show check nor the hide check, so that dot keeps
        // its previous state.
        if(event.willPay == 0){
            DotView dotView = (DotView) ((RelativeLayout)mOrderTab.getTabAt(1).getCustomView()).getChildAt(2);
            dotView.setVisibility(View.GONE);
        }
        if(event.sending == 0){
            DotView dotView = (DotView) ((RelativeLayout)mOrderTab.getTabAt(2).getCustomView()).getChildAt(2);
            dotView.setVisibility(View.GONE);
        }
    }
}
