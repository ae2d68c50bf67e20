/*
 * Keeps navigation inside the WebView by loading each requested URL in the same view.
 */
package com.solnonia.catcourier.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 内嵌浏览器URL监听
 *
 */
public class WebViewLocalClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 加载浏览器
        view.loadUrl(url);
        return true;
    }
}
