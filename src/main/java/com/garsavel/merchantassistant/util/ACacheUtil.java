package com.garsavel.merchantassistant.util;

import com.garsavel.merchantassistant.app.MyApplication;

import common.CacheStore;
import common.Strings;
import session.UserSession;
import text.StringAppendUtil;

import java.io.Serializable;

public class ACacheUtil {
    private static final ACacheUtil aCacheUtil = new ACacheUtil();
    private static CacheStore aCache;

    private ACacheUtil() {
    }

    public static ACacheUtil getInstance() {
        aCache = CacheStore.get(MyApplication.getContext(), "KMACachePDA");
        return aCacheUtil;
    }

    public static ACacheUtil getInstance(String cacheName) {
        aCache = CacheStore.get(MyApplication.getContext(), cacheName);
        return aCacheUtil;
    }

    // Prefixes the key with the current token so that cached entries are kept apart per session
    private String getKey(String key) {
        if (!Strings.isEmpty(key)) {
            String token = UserSession.getToken();
            if (!Strings.isEmpty(token)) {
                key = StringAppendUtil.newBuilder(token)
                        .append(com.bumptech.glide.c.q())
                        .append(key)
                        .toString();
            }
        }
        return key;
    }

    public void clear() {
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

    public boolean remove(String key) {
        return aCache.remove(getKey(key));
    }

    public void put(String key, Serializable value) {
        aCache.put(getKey(key), value);
    }
}
