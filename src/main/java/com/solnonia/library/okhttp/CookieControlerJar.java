package com.solnonia.library.okhttp;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp cookie jar backed by PersistentCookieStore, so the session cookie is sent on every later request, also
 * after a restart.
 */
public class CookieControlerJar implements CookieJar {
    private PersistentCookieStore mCookieStore;

    public CookieControlerJar(Context context) {
        mCookieStore = new PersistentCookieStore(context);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            mCookieStore.add(cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return mCookieStore.get(url);
    }
}
