/*
 * Collapsible vertical container that scrolls its own content between 0 and a maximum offset set
 * through setMaxMove, so a top section can be pushed out of view. onInterceptTouchEvent claims a
 * vertical drag when the section is not fully collapsed, or when the user drags down and the list
 * inside the pager is at its top. onTouchEvent then moves the offset with the finger and, on
 * release, flings it to fully open or fully collapsed. computeScroll drives that fling. Both paths
 * report each new offset to the listener.
 */
package com.solnonia.catcourier.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class UserCenterContanter extends LinearLayout {

    /**
     * Animates the release fling. computeScroll reads it frame by frame.
     */
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Upper bound of the scroll offset. While it stays 0 the offset is clamped to 0, so nothing
     * moves until setMaxMove is called.
     */
    private int mMaxMove = 0;
    /**
     * Current scroll offset, kept within 0..mMaxMove. Touch moves and the fling both write it.
     */
    private float mMoveSize = 0;
    private int mMaxFling = 0;
    private int mMinFling = 0;
    private float mDownY = 0;
    private float mTempX = 0;
    /**
     * mTempX/mTempY hold the last pointer position. During interception they stay at the DOWN
     * point, so a move there measures total travel since the touch began.
     */
    private float mTempY = 0;
    private ContanterScrollListener mContanterScrollListener;

    public UserCenterContanter(Context context) {
        this(context, null);
    }

    public UserCenterContanter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCenterContanter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxFling = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        boolean intercept = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling. mMoveSize keeps the last value
                // computeScroll gave it, so the drag continues from where the animation stopped.
                mDownY = event.getY();
                mTempY = event.getY();
                mTempX = event.getX();
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                }
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY() - mTempY;
                float moveX = event.getX() - mTempX;
                int offsetY = (int) (mDownY - moveY);
                // Intercept only when the travel is mostly vertical and one of two things holds.
                // Either the section is not fully collapsed, or the finger moves down (moveY > 0)
                // while canUp reports the inner list at its top. Example: mMaxMove 400 and
                // mMoveSize 400 with the list scrolled mid-way means the child keeps the events.
                if (Math.abs(moveY) > Math.abs(moveX) && (mMoveSize < mMaxMove || (moveY > 0 && canUp())))
                    intercept = true;
                break;

            default:

                break;
        }

        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mTempY = event.getY();
                mTempX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY() - mTempY;
                // Dragging up gives a negative moveY and raises the offset. Example: offset 100
                // and a 30px downward move gives 70. The two checks below clamp it into
                // 0..mMaxMove.
                mMoveSize -= moveY;
                if (mMoveSize < 0) {
                    mMoveSize = 0;
                }

                if (mMoveSize > mMaxMove) {
                    mMoveSize = mMaxMove;
                }
                if (mContanterScrollListener != null)
                    mContanterScrollListener.scollSize((int) mMoveSize);
                scrollTo(0, (int) mMoveSize);
                invalidate();
                // The position is saved after every move, so each MOVE applies only the step since
                // the previous one.
                mTempY = event.getY();
                mTempX = event.getX();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second, capped at the system maximum fling speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                float velocityY = mVelocityTracker.getYVelocity();
                // A fast enough upward fling (negative velocity) animates to mMaxMove over 300ms,
                // and a downward one animates to 0. A slower release leaves the offset where the
                // finger stopped.
                if (Math.abs(velocityY) >= mMinFling) {
                    if (velocityY < 0) {
                        mScroller.startScroll(0, (int) mMoveSize, 0, (int) (mMaxMove - mMoveSize), 300);
                    } else {
                        mScroller.startScroll(0, (int) mMoveSize, 0, (int) (0 - mMoveSize), 300);
                    }
                    invalidate();
                }

                break;

            default:

                break;
        }
        return true;
    }

    public void setMaxMove(int maxMove) {
        this.mMaxMove = maxMove;
    }


    /**
     * Tells whether the list shown in the pager sits at its top. The pager is expected as child 5
     * and the page as the pager child at the current item's index. The page's first child, or that
     * child's first child, is expected to be a ViewGroup whose child 1 is the RecyclerView. When
     * any of these does not match, the method returns true, so a downward drag is intercepted.
     */
    private boolean canUp() {
        View pager = getChildAt(5);
        if (pager != null && pager instanceof ViewPager) {
            int currentItem = ((ViewPager) pager).getCurrentItem();
            View page = ((ViewPager) pager).getChildAt(currentItem);
            if (page != null && page instanceof ViewGroup) {
                View refreshView = ((ViewGroup) page).getChildAt(0);
                // the page's loading view wraps its refresh view in one more FrameLayout
                if (refreshView instanceof FrameLayout) refreshView = ((FrameLayout) refreshView).getChildAt(0);
                if (refreshView != null && refreshView instanceof ViewGroup) {
                    View list = ((ViewGroup) refreshView).getChildAt(1);
                    if (list != null && list instanceof RecyclerView) {
                        return recyclerIsTop((RecyclerView) list);
                    }
                }
            }
        }
        return true;
    }

    private boolean recyclerIsTop(RecyclerView recyclerView) {
        // The layout manager must be a LinearLayoutManager or the cast throws. The list counts as
        // at its top when item 0 is the first visible item and its top edge is not above the
        // list's top.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.getChildAt(0).getTop() >= 0;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the fling runs, each frame copies the scroller's Y into the scroll position and
        // into mMoveSize and notifies the listener. invalidate then requests the next frame until
        // the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            mMoveSize = mScroller.getCurrY();
            if (mContanterScrollListener != null)
                mContanterScrollListener.scollSize((int) mMoveSize);
            invalidate();
        }
    }

    public void setContanterScrollListener(ContanterScrollListener contanterScrollListener) {
        mContanterScrollListener = contanterScrollListener;
    }

    public interface ContanterScrollListener {
        public void scollSize(int size);
    }
}
