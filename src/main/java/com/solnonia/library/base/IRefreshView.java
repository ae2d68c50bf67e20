package com.solnonia.library.base;

/**
 * A pull-to-refresh view that BaActivity/BaFragment.refreshStatus drives.
 */
public interface IRefreshView {
    void setRefreshStatus(BaseView.RefreshStatus refreshStatus);
}
