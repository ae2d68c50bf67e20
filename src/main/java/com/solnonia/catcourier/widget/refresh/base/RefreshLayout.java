/*
 * Container that adds pull-to-refresh and load-more to a single ScrollView or RecyclerView child.
 * While the content is at its top, dispatchTouchEvent takes downward moves, and the layout scrolls
 * itself to a negative Y (mMoveY) so the header laid out above it comes into view. mRefreshStatus
 * moves through WillRefresh, ReleaseRefresh, Refreshing and RefreshSuccess, and ScrollerCompat
 * with computeScroll animates each spring back. For a RecyclerView, a scroll listener fires
 * loading() when the last item shows, and mLoaddingStatus drives the footer. setHeaderView must
 * come before the first measure, while setFooterView and the adapter must be set before the first
 * attach.
 */
package com.solnonia.catcourier.widget.refresh.base;

import android.content.Context;
import android.support.v4.widget.ScrollerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import com.solnonia.catcourier.widget.IosRecyclerAdapter;

public class RefreshLayout extends ViewGroup implements View.OnClickListener {

    /**
     * Set by onViewAdded; while it is null, touch events get the default ViewGroup handling.
     */
    private BaRefreshContentView mIRefreshView;
    //刷新视图图层位置
    private int mRefreshPosition = 0;
    /**
     * Null until the first drag, and it holds only the four refresh values; the loading values
     * live in mLoaddingStatus.
     */
    private RefreshStatus mRefreshStatus;
    //回弹时间
    private int BACKTIME = 300;
    //刷新成功延迟回弹
    private int SUCCESSDELAYTIME = 500;
    private BaHeaderView mHeaderView;
    private RefreshListener mRefreshListener;
    private View mRefreshView;
    private boolean isFirstAttach = true;
    /**
     * True while this layout has taken the current gesture and sent the child a CANCEL, so the
     * child is not also sent the following UP.
     */
    private boolean mIsMineDeal = false;
    /**
     * Cleared at attach when the footer has no view; reopened only by setCanLoading.
     */
    private boolean mCanLoading = true;
    private boolean mCanRefresh = true;
    private BaFooterView mFooterView;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ScrollView) {
            mIRefreshView = new PullScrollView((ScrollView) child);
            mRefreshView = child;
        } else if (child instanceof RecyclerView) {
            mIRefreshView = new PullRecyclerView((RecyclerView) child);
            mRefreshView = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guards the setup so the scroll listener and footer are added once, even if the view is
        // detached and attached again.
        if (isFirstAttach) {
            isFirstAttach = false;
            initRecyclerForLoading();
        }
    }

    /**
     * Loading needs a RecyclerView target. The adapter and footer present at first attach are the
     * ones used.
     */
    private void initRecyclerForLoading() {
        if (mIRefreshView != null && mIRefreshView.getContentView() instanceof RecyclerView) {
            ((RecyclerView) mIRefreshView.getContentView()).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A positive dy means the content scrolled toward its end; upward scrolls
                    // never trigger loading.
                    if (dy > 0) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                            if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                                // Fires only from WillLoadding, so repeated onScrolled calls while
                                // Loadding or AllLoading do not call loading() again.
                                if (mLoaddingStatus == RefreshStatus.WillLoadding && mCanLoading && mFooterView != null) {
                                    mFooterView.loadding();
                                    mLoaddingStatus = RefreshStatus.Loadding;
                                    if (mRefreshListener != null) {
                                        mRefreshListener.loading();
                                    }
                                }
                                // Scrolling to the end again after an error retries, but only when
                                // a listener is set.
                                if (mLoaddingStatus == RefreshStatus.LoaddingError) {
                                    reload();
                                }
                            }
                        }
                    }
                }
            });
            RecyclerView.Adapter adapter = ((RecyclerView) mIRefreshView.getContentView()).getAdapter();
            // The footer is attached only through an IosRecyclerAdapter; with any other adapter
            // the footer never shows, though loading() can still fire.
            if (adapter instanceof IosRecyclerAdapter) {
                if (mFooterView != null) {
                    if (mFooterView.getFooterView() == null) {
                        mCanLoading = false;
                        return;
                    }
                    ((IosRecyclerAdapter) adapter).addFooter(mFooterView.getFooterView());
                    // Applies a status set before attach, e.g. setLoadingAll(true) called earlier
                    // makes the footer show allLoaded.
                    if (mLoaddingStatus == RefreshStatus.WillLoadding) {
                        mFooterView.loadNormal();
                    } else if (mLoaddingStatus == RefreshStatus.AllLoading) {
                        mFooterView.allLoaded();
                    }
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending close posted by setRefreshSuccess so it cannot run after detach.
        removeCallbacks(mDelayClose);
    }

    public void setCanRefresh(boolean canRefresh) {
        this.mCanRefresh = canRefresh;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        // Cached here; it is the pull distance needed for ReleaseRefresh and the offset held while
        // Refreshing. mHeaderView must already be set.
        mHeaderHeight = mHeaderView.getHeaderView().getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ScrollView || getChildAt(i) instanceof RecyclerView) {
                // Remembers the content's child index; dispatchTouchEvent forwards events to that
                // child.
                mRefreshPosition = i;
                mRefreshView.layout(0, 0, getChildAt(i).getMeasuredWidth(), getChildAt(i).getMeasuredHeight());
                break;
            }
        }

        // The header sits from -height to 0, above the visible area, and shows only when the
        // layout scrolls to a negative Y.
        if (mHeaderView != null)
            mHeaderView.getHeaderView().layout(0, -mHeaderView.getHeaderView().getMeasuredHeight(), getMeasuredWidth(), 0);
    }

    /**
     * The pointer whose movement drives the pull; mTempY holds its last Y.
     */
    private int mPointerID;
    private float mTempY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIRefreshView == null || !mCanRefresh)
            return super.dispatchTouchEvent(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                int actionIndex = ev.getActionIndex();
                mPointerID = ev.getPointerId(actionIndex);
                mTempY = ev.getY(actionIndex);
                // A new touch stops any spring animation, leaving the header where it is.
                if (!mScrollerCompat.isFinished()) {
                    mScrollerCompat.abortAnimation();
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved down since the last event.
                float dy = ev.getY(ev.findPointerIndex(mPointerID)) - mTempY;
                boolean scrollCanDropDown = (mIRefreshView.canDropDown() && dy > 0);
                // With the header partly shown, the layout keeps moves in either direction, so an
                // upward drag pushes the header back before the content scrolls.
                boolean moveIsTop = mMoveY < 0;
                if (scrollCanDropDown || moveIsTop) {
                    if (!mIRefreshView.isDisAllowTouch()) {
                        // onTouchEvent must run while the action is still MOVE. The event is then
                        // turned into a CANCEL so the child drops its own scroll or press.
                        onTouchEvent(ev);
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        getChildAt(mRefreshPosition).dispatchTouchEvent(ev);
                        mIsMineDeal = true;
                    } else {
                        mIsMineDeal = false;
                        getChildAt(mRefreshPosition).dispatchTouchEvent(ev);
                    }
                } else {
                    //交给子view
                    mIsMineDeal = false;
                    getChildAt(mRefreshPosition).dispatchTouchEvent(ev);
                }
                // Updated after both paths, so onTouchEvent measured dy against the previous
                // position.
                mTempY = ev.getY(ev.findPointerIndex(mPointerID));
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // When the layout had taken the gesture, the child already got a CANCEL.
                // onTouchEvent still runs so the header can settle.
                if (!mIsMineDeal) {
                    getChildAt(mRefreshPosition).dispatchTouchEvent(ev);
                }
                onTouchEvent(ev);
                mIsMineDeal = false;
                break;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mIRefreshView == null || !mCanRefresh)
            return super.onTouchEvent(ev);
        // A cancelled drag ends as a release does.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY(ev.findPointerIndex(mPointerID)) - mTempY;
                // The pull moves only while the content reports it is at its top; otherwise dy is
                // ignored.
                if (mIRefreshView.canDropDown()) {
                    scrollRefresh(dy);
                    //不足头的高度，不再刷新
                    if (mMoveY < 0 && Math.abs(mMoveY) < mHeaderHeight && mRefreshStatus != RefreshStatus.Refreshing && mRefreshStatus != RefreshStatus.RefreshSuccess) {
                        mRefreshStatus = RefreshStatus.WillRefresh;
                        int percent = (int) ((Math.abs(mMoveY) / mHeaderHeight) * 100);
                        mHeaderView.toReleasePercent(percent);
                        mHeaderView.willRefresh();
                    }
                    //满足刷新的条件
                    if (Math.abs(mMoveY) >= mHeaderHeight && mRefreshStatus != RefreshStatus.Refreshing && mRefreshStatus != RefreshStatus.RefreshSuccess) {
                        mRefreshStatus = RefreshStatus.ReleaseRefresh;
                        mHeaderView.releaseRefresh();
                        mHeaderView.toReleasePercent(100);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mRefreshStatus == RefreshStatus.ReleaseRefresh) {
                    // Springs back to exactly the header height, e.g. mMoveY -260 with a 200px
                    // header gives startScroll(0, -260, 0, 60), ending at -200.
                    mScrollerCompat.startScroll(0, (int) mMoveY, 0, (-(int) mMoveY) - mHeaderHeight, BACKTIME);
                    mHeaderView.refreshing();
                    mRefreshStatus = RefreshStatus.Refreshing;
                    if (mRefreshListener != null) {
                        mRefreshListener.refreshing();
                    }
                }
                //没有刷新时回复原位
                if (mRefreshStatus == RefreshStatus.WillRefresh || mRefreshStatus == RefreshStatus.RefreshSuccess) {
                    mScrollerCompat.startScroll(0, (int) mMoveY, 0, (-(int) mMoveY), BACKTIME);
                }
                //刷新中回复原位
                if (mRefreshStatus == RefreshStatus.Refreshing) {
                    // Also reached just after ReleaseRefresh was promoted above, where it
                    // recomputes the same target. For a refresh already running, a pull past the
                    // header rests at the header height and a shorter one closes.
                    if (Math.abs(mMoveY) >= mHeaderHeight) {
                        mScrollerCompat.startScroll(0, (int) mMoveY, 0, (-(int) mMoveY) - mHeaderHeight, BACKTIME);
                    } else {
                        mScrollerCompat.startScroll(0, (int) mMoveY, 0, (-(int) mMoveY), BACKTIME);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When the tracked pointer lifts, tracking moves to the other of the first two
                // pointers: lifting index 0 picks index 1, and any other index picks 0.
                if (ev.getPointerId(ev.getActionIndex()) == mPointerID) {
                    mPointerID = ev.getPointerId(ev.getActionIndex() == 0 ? 1 : 0);
                    mTempY = ev.getY(ev.findPointerIndex(mPointerID));
                }
                break;
        }
        return true;
    }

    private int mHeaderHeight;
    /**
     * The layout's scroll Y, kept at 0 or below; a negative value is how far the header shows.
     */
    private float mMoveY = 0;

    private void scrollRefresh(float dy) {
        //移动越大，移动减少的越多
        if (Math.abs(mMoveY) > mHeaderHeight) {
            mMoveY -= dy / 4;
        } else {
            mMoveY -= dy / 2;
        }
        // Clamped so an upward drag never scrolls the layout below its rest position.
        if (mMoveY >= 0)
            mMoveY = 0;
        scrollTo(0, (int) mMoveY);
    }

    /**
     * Posted by setRefreshSuccess. It springs the header closed, and computeScroll turns
     * RefreshSuccess back into WillRefresh once Y reaches 0.
     */
    private Runnable mDelayClose = new Runnable() {
        @Override
        public void run() {
            mScrollerCompat.startScroll(0, (int) mMoveY, 0, -(int) mMoveY, BACKTIME);
            invalidate();
        }
    };
    /**
     * The field initializer runs after the ViewGroup constructor, so getContext() is already set.
     */
    private ScrollerCompat mScrollerCompat = ScrollerCompat.create(getContext(), new DecelerateInterpolator());
    private RefreshStatus mLoaddingStatus = RefreshStatus.WillLoadding;

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame while the scroller runs, it applies the new Y, copies it into mMoveY so drags
        // resume from there, and invalidates to request the next frame.
        if (!mScrollerCompat.isFinished()) {
            if (mScrollerCompat.computeScrollOffset()) {
                scrollTo(0, mScrollerCompat.getCurrY());
                mMoveY = mScrollerCompat.getCurrY();
                // Resetting to WillRefresh when closed lets the next pull start a new cycle and
                // restores the header's idle look.
                if (mMoveY >= 0 && mRefreshStatus == RefreshStatus.RefreshSuccess) {
                    mRefreshStatus = RefreshStatus.WillRefresh;
                    mHeaderView.willRefresh();
                }
            }
            invalidate();
        }
    }

    public void setHeaderView(BaHeaderView headerView) {
        // Removes the previous header child so that only one header stays in the layout.
        if (mHeaderView != null) {
            removeView(mHeaderView.getHeaderView());
        }
        mHeaderView = headerView;
        addView(mHeaderView.getHeaderView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(BaFooterView footerView) {
        // Only stored here; initRecyclerForLoading adds it to the adapter at first attach.
        mFooterView = footerView;
    }

    /**
     * Holds both state machines: the first four values are for refresh and the rest for loading.
     */
    private enum RefreshStatus {
        WillRefresh, ReleaseRefresh, Refreshing, RefreshSuccess, WillLoadding, Loadding, AllLoading, LoaddingError
    }

    /**
     * Keeps the header open for SUCCESSDELAYTIME (500 ms) before mDelayClose springs it shut; a
     * release during that time closes it at once.
     */
    public void setRefreshSuccess() {
        mHeaderView.refreshSuccess();
        mRefreshStatus = RefreshStatus.RefreshSuccess;
        if (mMoveY <= 0) {
            postDelayed(mDelayClose, SUCCESSDELAYTIME);
        }

    }

    public void setLoadingSuccess() {
        // Back to WillLoadding, so the next scroll to the end calls loading() again. The footer
        // must be set.
        mLoaddingStatus = RefreshStatus.WillLoadding;
        mFooterView.loadNormal();

    }

    public void setLoadingError(String errorMessage) {
        mLoaddingStatus = RefreshStatus.LoaddingError;
        mFooterView.loaddingError(errorMessage);
        // The click listener is set on every error, so tapping the footer retries through onClick
        // and reload.
        mFooterView.getFooterView().setOnClickListener(this);
    }

    public void setLoadingAll(boolean allLoad) {
        if (allLoad) {
            // AllLoading makes later scrolls to the end do nothing until setLoadingAll(false) or
            // setLoadingSuccess.
            mLoaddingStatus = RefreshStatus.AllLoading;
            mFooterView.allLoaded();
        } else {
            mLoaddingStatus = RefreshStatus.WillLoadding;
            mFooterView.loadNormal();
        }

    }

    public void setRefreshListener(RefreshListener refreshListener) {
        mRefreshListener = refreshListener;
    }

    @Override
    public void onClick(View v) {
        reload();
    }

    private void reload() {
        // A no-op unless the status is LoaddingError and a listener is set, e.g. a late tap on the
        // footer after a retry has started.
        if (mLoaddingStatus == RefreshStatus.LoaddingError && mRefreshListener != null) {
            mFooterView.loadding();
            mLoaddingStatus = RefreshStatus.Loadding;
            mRefreshListener.reload();
        }
    }

    public void setCanLoading(boolean canLoading) {
        // Checked only when a scroll reaches the end; a load that is already running is not
        // cancelled.
        mCanLoading = canLoading;
    }

    /**
     * Each callback leaves its status at Loadding or Refreshing, and no callback of the same kind
     * fires until the caller answers with setLoadingSuccess, setLoadingError, setLoadingAll or
     * setRefreshSuccess.
     */
    public interface RefreshListener {
        void loading();

        void reload();

        void refreshing();
    }
}
