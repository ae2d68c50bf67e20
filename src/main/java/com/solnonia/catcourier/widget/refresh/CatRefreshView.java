/*
 * Refresh layout with this package's header and footer already installed. It translates the shared
 * RefreshStatus values into the layout's own refresh and load-more calls. REFRESH_SUCCESS,
 * LOADING_SUCCESS and LOADING_ALL are handled, and any other status is ignored. The footer
 * reference is kept so resultNull can switch it to its no-discussion state.
 */
package com.solnonia.catcourier.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.solnonia.catcourier.widget.refresh.base.RefreshLayout;
import com.solnonia.library.base.BaseView;
import com.solnonia.library.base.IRefreshView;

public class CatRefreshView extends RefreshLayout implements IRefreshView {
    private CatRefreshFooterView mCatRefreshFooterView;

    public CatRefreshView(Context context) {
        this(context, null);
    }

    public CatRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CatRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setHeaderView(new CatRefreshHeaderView(getContext()));
        mCatRefreshFooterView = new CatRefreshFooterView(getContext());
        setFooterView(mCatRefreshFooterView);
    }

    @Override
    public void setRefreshStatus(BaseView.RefreshStatus refreshSatus) {
        // A successful refresh also clears the all-loaded flag, so loading more works again after
        // a reload even if the list had been exhausted.
        if (refreshSatus == BaseView.RefreshStatus.REFRESH_SUCCESS) {
            setRefreshSuccess();
            setLoadingAll(false);
        } else if (refreshSatus == BaseView.RefreshStatus.LOADING_SUCCESS) {
            setLoadingSuccess();
        } else if (refreshSatus == BaseView.RefreshStatus.LOADING_ALL) {
            setLoadingAll(true);
        }
    }

    public void resultNull() {
        mCatRefreshFooterView.noDiscuss();
    }

}
