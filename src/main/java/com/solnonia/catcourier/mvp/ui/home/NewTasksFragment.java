/*
 * Lists new tasks for the courier: the presenter loads rows into mItems through clearItem and
 * addItems, and reads the current category through getClassifyId. EventBus handlers react to other
 * screens. A category change reloads with the new id, and a task title shows or hides the exam
 * banner. A new-order signal toggles a notice, and order events either open the order details or
 * forward a grab request to the presenter. Whether mExamInfo is visible decides if the new-order
 * notice may change the list padding.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.FragmentEx;
import com.solnonia.catcourier.dagger.component.FragmentComponent;
import com.solnonia.catcourier.eventbus.FightOrderEvent;
import com.solnonia.catcourier.eventbus.HomeClassifyEvent;
import com.solnonia.catcourier.eventbus.HomeOrderDetailEvent;
import com.solnonia.catcourier.eventbus.NewOrderEvent;
import com.solnonia.catcourier.eventbus.TaskTitleEvent;
import com.solnonia.catcourier.mvp.adapter.HomeNewTaskAdatper;
import com.solnonia.catcourier.mvp.contractor.home.NewTasksContractor;
import com.solnonia.catcourier.mvp.model.home.NewTasksBean;
import com.solnonia.catcourier.mvp.presenter.home.NewTasksPresenter;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catdispatch.R;
import com.solnonia.library.utils.stylestring.StyleString;
import com.solnonia.library.utils.stylestring.StyleStringBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewTasksFragment extends FragmentEx implements NewTasksContractor.IView, LoadingViewHelper.LoadingHelperListener {

    /**
     * Category id that the presenter reads through getClassifyId; only HomeClassifyEvent replaces
     * it.
     */
    private String mClassID = "";

    @Inject
    NewTasksPresenter mNewTasksPresenter;
    @BindView(R.id.exam_info)
    TextView mExamInfo;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.new_order_text)
    TextView mNewOrderText;
    private HomeNewTaskAdatper mHomeNewTaskAdatper;
    private List<NewTasksBean.TaskOrdersResponse.Data.DataList> mItems;

    @Override
    protected void injectFragment(FragmentComponent fragmentComponent) {
        // Must run before bindPresenter and bingView, which would otherwise receive a null
        // presenter.
        fragmentComponent.inject(this);
        bindPresenter(mNewTasksPresenter);
        mNewTasksPresenter.bingView(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_home_new_tasks;
    }

    @Override
    protected void initView(View view) {

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);

        mItems = new ArrayList<>();
        mHomeNewTaskAdatper = new HomeNewTaskAdatper(mContext, mItems);
        mRecycler.setAdapter(mHomeNewTaskAdatper);

        // Builds the two-line empty-list message: a title at the info text size, then a line that
        // starts with a newline, in a lighter color at the hint size.
        StyleStringBuilder builder = new StyleStringBuilder();
        StyleString titleString = new StyleString("附近暂时没有任务");
        titleString.setFontSizePX((int) getResources().getDimension(com.solnonia.library.R.dimen.text_size_info));
        titleString.setForegroundColor(0xFF959595);
        builder.append(titleString);
        StyleString resultString = new StyleString("\n休息一会\"刷新列表\"试试");
        resultString.setForegroundColor(0xFFC1C1C1);
        resultString.setFontSizePX((int) getResources().getDimension(com.solnonia.library.R.dimen.text_size_hint));
        builder.append(resultString);

        LoadingViewHelper helper = new LoadingViewHelper(mContext);
        helper.setResultNull(builder.build());
        helper.setResultNullIconResource(R.mipmap.ic_new_task_null);
        helper.setReloadingListener(this);
        bindLoadingView(helper, mRecycler, 0);

        mNewTasksPresenter.loading();

    }

    @Subscribe
    public void onEvent(HomeOrderDetailEvent event) {
        HomeOrderDetailsActivity.startToActivity(mContext, 0, event.order_id, event.supplier_id);
    }

    @Subscribe()
    public void onEvent(TaskTitleEvent event) {
        // A null or empty title hides the banner and gives the list a row_spacing top padding in
        // its place. A non-empty title shows the banner but leaves the padding as it was.
        if (TextUtils.isEmpty(event.title)) {
            mExamInfo.setVisibility(View.GONE);
            mRecycler.setPadding(0, (int) getResources().getDimension(com.solnonia.library.R.dimen.row_spacing), 0, 0);
        } else {
            mExamInfo.setText(event.title);
            mExamInfo.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe
    public void onEvent(NewOrderEvent event) {
        // The notice changes only while the exam banner is hidden. For example, with the banner
        // gone, type 0 hides the notice and pads the list by row_spacing, while any other type,
        // such as 1, shows the notice with zero padding.
        if (mExamInfo.getVisibility() != View.VISIBLE) {
            if (event.type == 0) {
                mNewOrderText.setVisibility(View.GONE);
                mRecycler.setPadding(0, (int) getResources().getDimension(com.solnonia.library.R.dimen.row_spacing), 0, 0);
            } else {
                mNewOrderText.setVisibility(View.VISIBLE);
                mRecycler.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    protected void update() {
        super.update();
        mNewTasksPresenter.loading();
    }

    @Subscribe
    public void onEvent(FightOrderEvent event) {
        mNewTasksPresenter.fightOrder(event.order_id, event.supplier_id);
    }

    @OnClick(R.id.exam_info)
    void toExam() {
        PracticeActivity.startToActivity(mContext);
    }

    @Override
    public void addItems(List<NewTasksBean.TaskOrdersResponse.Data.DataList> list) {

        // Rows are appended to whatever mItems already holds; only clearItem empties it.
        mItems.addAll(list);
        mHomeNewTaskAdatper.notifyDataSetChanged();

    }

    @Override
    public void clearItem() {
        // Like clear on the other screens, this does not redraw; the next notifyDataSetChanged
        // shows the emptied list.
        mItems.clear();
    }

    @Override
    public String getClassifyId() {
        return mClassID;
    }

    @OnClick(R.id.refresh)
    void refresh() {
        // Posting type 0 resets the new-order notice. If this fragment is registered on the bus,
        // its own NewOrderEvent handler receives the event and hides the notice.
        EventBus.getDefault().post(new NewOrderEvent(0));
        mNewTasksPresenter.loading();
    }

    @Subscribe
    public void onEvent(HomeClassifyEvent event) {
        // The id is stored before loading, so a getClassifyId call made during this load already
        // sees the new category.
        mClassID = event.mEventID;
        mNewTasksPresenter.loading();
    }

    @Override
    public void reLoading(LoadingViewHelper helper) {
        mNewTasksPresenter.loading();
    }

}
