/*
 * Wraps a PrefStore-backed cache as a singleton, where every getInstance call rebinds the one
 * shared static store, either to the default store name or to a name the caller gives. Reads,
 * writes and removals pass the key through getKey first. Callers must call getInstance before any
 * instance method, because the store is only set there.
 */
package com.garsavel.merchantassistant.util;

import com.garsavel.merchantassistant.app.MyApplication;

import android.text.TextUtils;

import app.config.AuthInfo;
import app.util.PrefStore;

import java.io.Serializable;

public class ACacheUtil {
    private static final ACacheUtil aCacheUtil = new ACacheUtil();
    private static PrefStore aCache;

    private ACacheUtil() {
    }

    public static ACacheUtil getInstance() {
        // Each call replaces the store for every holder of the instance, so whichever getInstance
        // ran last decides the store that later calls use.
        aCache = PrefStore.get(MyApplication.getContext(), "KMACachePDA");
        return aCacheUtil;
    }

    public static ACacheUtil getInstance(String cacheName) {
        aCache = PrefStore.get(MyApplication.getContext(), cacheName);
        return aCacheUtil;
    }

    // Prefixes the key with the current token so that cached entries are kept apart per session
    private String getKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            String token = AuthInfo.getToken();
            if (!TextUtils.isEmpty(token)) {
                // Example: key "list", token "t1" and shop code "S" give "t1Slist"; an empty key,
                // or no token, returns the key unchanged.
                key = new StringBuilder(token)
                        .append(app.defaults.AppHelper.getShopCode())
                        .append(key)
                        .toString();
            }
        }
        return key;
    }

    public void clear() {
        // clear takes no key, so it is not limited to entries carrying the current token prefix.
        aCache.clear();
    }

    public Object getAsObject(String key) {
        return aCache.getAsObject(getKey(key));
    }

    public String getAsString(String key) {
        return aCache.getAsString(getKey(key));
    }

    public void put(String key, String value) {
        aCache.put(getKey(key), value);
    }

    public void remove(String key) {
        aCache.remove(getKey(key));
    }

    public void put(String key, Serializable value) {
        aCache.put(getKey(key), value);
    }
}
