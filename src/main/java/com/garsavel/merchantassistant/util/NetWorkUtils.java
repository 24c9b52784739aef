/*
 * Asks ConnectivityManager whether the active network is connected, using the application's
 * context when the caller passes none.
 */
package com.garsavel.merchantassistant.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garsavel.merchantassistant.app.MyApplication;

/**
 * 网络状态：当前是否有可用的网络连接
 */
public final class NetWorkUtils {

    private NetWorkUtils() {
    }

    public static boolean isNetworkConnected() {
        return isNetworkConnected(MyApplication.getContext());
    }

    public static boolean isNetworkConnected(Context context) {
        // The service is always taken from the application context, even when an activity is
        // passed in.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, and that case counts as
        // not connected.
        return info != null && info.isConnected();
    }
}
