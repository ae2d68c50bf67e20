/*
 * Shows one web page in a WebView, using a URL passed through the intent extra that
 * startToActivity sets. initView copies stored cookies into the WebView cookie manager and enables
 * JavaScript. It shows page alerts in the activity's own dialog and drives a progress bar and the
 * title from load progress. It keeps every link inside the same WebView and closes the screen when
 * one particular URL starts loading. The WebView follows the activity lifecycle through onResume,
 * onPause and onDestroy.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.eventbus.HomeQueryTitleEvent;
import com.solnonia.catcourier.eventbus.UpdateEvent;
import com.solnonia.catdispatch.R;
import com.solnonia.library.okhttp.PersistentCookieStore;
import com.solnonia.library.widget.dialog.MessageInfoDialog;

import java.util.List;

import okhttp3.Cookie;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends ActivityEx {


    /**
     * Holds an empty string until initView replaces it with the intent extra.
     */
    private String loadUrl = "";
    private static final String INTENT_LOADURL = "intent_loadurl";


    public static void startToActivity(Context context, String loadUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(INTENT_LOADURL, loadUrl);
        context.startActivity(intent);
    }


    @BindView(R.id.web_loading_progress)
    ProgressBar webLoadingProgress;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int initLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {

    }

    @Override
    protected void initView() {
        // Reads the extra written by startToActivity.
        // loadUrl becomes null if the extra is absent.
        loadUrl = getIntent().getStringExtra(INTENT_LOADURL);
        setTitle("正在加载");
        setDisplayHomeAsUpEnabled(true);

        // Cookies are copied before loadUrl, so the first request already carries them. Each
        // cookie is keyed by its own domain and written in its header form.
        CookieManager cookieManager = CookieManager.getInstance();
        PersistentCookieStore cookieStore = new PersistentCookieStore(mContext);
        List<Cookie> cookies = cookieStore.getCookies();
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(cookie.domain(), cookie.toString());
        }


        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The JsResult is confirmed only when the dialog button is clicked, so the page's
                // script keeps waiting until then.
                showMessDialog("提醒", message, "", "确定", new MessageInfoDialog.DialogButtonClick() {
                    @Override
                    public void click(MessageInfoDialog dialog) {
                        result.confirm();
                        dialog.dismiss();
                    }
                });
                //因为这里完全自己处理了，所以直接返回true，否则会执行原来webview的弹框
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides and the title switches from the loading text to the page's
                // title. Any lower value shows the bar with that progress.
                if (newProgress == 100) {
                    webLoadingProgress.setVisibility(View.GONE);
                    setTitle(view.getTitle());
                } else {
                    webLoadingProgress.setVisibility(View.VISIBLE);
                    webLoadingProgress.setProgress(newProgress);
                }
            }
        });

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Example: a URL with m=Index, c=Train and a=index stops loading, posts update
                // events for PracticeActivity and the home title through EventBus, and closes this
                // screen. All three parameters must match exactly, including case.
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    String m = uri.getQueryParameter("m");
                    String c = uri.getQueryParameter("c");
                    String a = uri.getQueryParameter("a");
                    if (!TextUtils.isEmpty(m) && m.equals("Index") && !TextUtils.isEmpty(c) && c.equals("Train") && !TextUtils.isEmpty(a) && a.equals("index")) {
                        webview.stopLoading();
                        EventBus.getDefault().post(new UpdateEvent(PracticeActivity.class.getSimpleName()));
                        EventBus.getDefault().post(new HomeQueryTitleEvent());
                        WebActivity.this.finish();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(loadUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared after destroy, and the check skips destroy when the field is
        // already null.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
    }
}
