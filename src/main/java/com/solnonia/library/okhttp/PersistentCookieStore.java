/*
 * Keeps OkHttp cookies both in an in-memory map and as JSON strings in a private
 * shared-preferences file, under the same key. The constructor loads every entry that decodes. add
 * writes through to both stores. getCookies removes expired persistent cookies from both while
 * collecting the live ones, and get filters that list by URL match. The methods that touch the map
 * are synchronized on the instance, but each instance has its own map, loaded once at
 * construction.
 */
package com.solnonia.library.okhttp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The server's cookies kept in shared preferences, so they outlive the process. Session cookies (no expiry) are
 * kept too: the login session must survive a restart. Every instance reads and writes the same file.
 */
public class PersistentCookieStore {
    private static final String COOKIE_PREFS = "cookie_store";

    private SharedPreferences mCookiePrefs;
    // Keyed by name, domain and path, as a browser replaces cookies.
    private Map<String, Cookie> mCookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        // The application context keeps the store from holding on to an activity.
        mCookiePrefs = context.getApplicationContext().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : mCookiePrefs.getAll().entrySet()) {
            // String.valueOf turns any non-string value into text that fails to decode, so the
            // entry is skipped instead of throwing.
            Cookie cookie = decodeCookie(String.valueOf(entry.getValue()));
            if (cookie != null) {
                mCookies.put(entry.getKey(), cookie);
            }
        }
    }

    /**
     * Stores the cookie, or removes the stored one when the server expired it.
     */
    synchronized void add(Cookie cookie) {
        String key = cookieKey(cookie);
        // A server expires a cookie by sending a past expiry, such as Max-Age=0. That removes the
        // stored copy instead of storing the new one.
        if (isExpired(cookie)) {
            mCookies.remove(key);
            // apply writes the file asynchronously, while the map changes at once.
            mCookiePrefs.edit().remove(key).apply();
        } else {
            mCookies.put(key, cookie);
            mCookiePrefs.edit().putString(key, encodeCookie(cookie)).apply();
        }
    }

    /**
     * The cookies to send to url.
     */
    synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : getCookies()) {
            if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /**
     * All cookies that have not expired.
     */
    public synchronized List<Cookie> getCookies() {
        SharedPreferences.Editor editor = null;
        List<Cookie> cookies = new ArrayList<>();
        Iterator<Map.Entry<String, Cookie>> iterator = mCookies.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Cookie> entry = iterator.next();
            if (isExpired(entry.getValue())) {
                iterator.remove();
                if (editor == null) {
                    editor = mCookiePrefs.edit();
                }
                editor.remove(entry.getKey());
            } else {
                cookies.add(entry.getValue());
            }
        }
        if (editor != null) {
            editor.apply();
        }
        return cookies;
    }

    private static boolean isExpired(Cookie cookie) {
        // Session cookies (persistent() false) never expire here. A persistent cookie counts as
        // expired once expiresAt is earlier than the current time in milliseconds.
        return cookie.persistent() && cookie.expiresAt() < System.currentTimeMillis();
    }

    private static String cookieKey(Cookie cookie) {
        // Name "sid", domain "d" and path "/" give "sid@d/", so the same name under another domain
        // or path is a separate entry.
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private static String encodeCookie(Cookie cookie) {
        JsonObject json = new JsonObject();
        json.addProperty("name", cookie.name());
        json.addProperty("value", cookie.value());
        json.addProperty("domain", cookie.domain());
        json.addProperty("path", cookie.path());
        json.addProperty("host_only", cookie.hostOnly());
        json.addProperty("secure", cookie.secure());
        json.addProperty("http_only", cookie.httpOnly());
        // expires_at is written only for persistent cookies. Its absence on decode rebuilds a
        // session cookie.
        if (cookie.persistent()) {
            json.addProperty("expires_at", cookie.expiresAt());
        }
        return json.toString();
    }

    private static Cookie decodeCookie(String value) {
        try {
            JsonObject json = JsonParser.parseString(value).getAsJsonObject();
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.get("name").getAsString())
                    .value(json.get("value").getAsString())
                    .path(json.get("path").getAsString());
            String domain = json.get("domain").getAsString();
            // host_only picks hostOnlyDomain or domain, so a reloaded host-only cookie still does
            // not match subdomains.
            if (json.get("host_only").getAsBoolean()) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            if (json.get("secure").getAsBoolean()) {
                builder.secure();
            }
            if (json.get("http_only").getAsBoolean()) {
                builder.httpOnly();
            }
            if (json.has("expires_at")) {
                builder.expiresAt(json.get("expires_at").getAsLong());
            }
            // A malformed JSON string, a missing field (get returns null and the next call
            // throws), or a value the builder rejects all land in the catch below.
            return builder.build();
        } catch (RuntimeException e) {
            // An entry that cannot be read back is dropped.
            return null;
        }
    }
}
