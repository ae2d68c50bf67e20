/*
 * Abstract footer for the load-more row. A subclass builds the view in initView, and RefreshLayout
 * calls loadding, loadNormal, loaddingError and allLoaded to change how it looks as the loading
 * status moves. A null view is only logged here, but RefreshLayout then turns loading off.
 */
package com.solnonia.catcourier.widget.refresh.base;

import android.content.Context;
import android.util.Log;
import android.view.View;

public abstract class BaFooterView {

    protected Context mContext;

    protected View mFooterView;

    public BaFooterView(Context context) {
        mContext = context;
        // initView runs inside this base constructor, before the subclass's field initializers and
        // constructor body, so it can use mContext but not fields of the subclass.
        mFooterView = initView();
        if (mFooterView == null) {
            Log.e("losg_log", "footerView can not null");
        }
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * 初始化尾布局
     * eg:<br>return LayoutInflater.inflate(R.layout.layout, mRefreshLayout, false)<br>
     *
     * @return
     */
    protected abstract View initView();

    /**
     * 加载中
     */
    protected abstract void loadding();

    /**
     * 待加载
     */
    protected abstract void loadNormal();

    /**
     * 加载异常，eg:可以显示重新加载
     *
     * @param errBack 提示
     */
    protected abstract void loaddingError(String errBack);

    /**
     * 完全加载
     */
    protected abstract void allLoaded();

}
