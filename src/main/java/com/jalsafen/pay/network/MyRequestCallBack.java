/*
 * Adapts an xUtils request callback to an HttpCallback. It can show a loading dialog when built
 * and hides it in onFinished. The result string is passed on to onSuccess. Request errors, and any
 * exception thrown by the caller's onSuccess, are reported through onFailure with a message.
 */
package com.jalsafen.pay.network;

import android.content.Context;

import com.jalsafen.pay.dialog.Loading;

import logging.AppLog;

import org.xutils.common.Callback;

public class MyRequestCallBack implements Callback.CommonCallback<String> {
    private HttpCallback mCallBack;
    private boolean mShowLoading;


    /**
     * This constructor leaves mShowLoading false, so hideLoading does nothing.
     */
    public MyRequestCallBack(HttpCallback mCallBack) {
        this.mCallBack = mCallBack;
    }

    public MyRequestCallBack(Context context, boolean showLoading, HttpCallback callBack) {
        this.mCallBack = callBack;
        this.mShowLoading = showLoading;
        // The dialog appears as soon as the callback is constructed.
        if (showLoading) {
            Loading.INSTANCE.show(context, "数据加载中...");
        }
    }

    public void hideLoading() {
        if (mShowLoading) {
            Loading.INSTANCE.hide();
        }
    }


    @Override
    public void onCancelled(Callback.CancelledException cex) {
        // A cancellation is only logged; mCallBack is not told.
        AppLog.info("MyRequestCallBack: onCancelled-->" + cex.getMessage());
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // With a null callback, the error is not logged either.
        if (mCallBack != null) {
            AppLog.error("MyRequestCallBack: onError-->" + ex.getMessage());
            // Passes on only the message text, which can be null for an exception that has none.
            mCallBack.onFailure(ex.getMessage());
        }
    }

    @Override
    public void onFinished() {
        hideLoading();
        AppLog.info("MyRequestCallBack: onFinished-->");
    }

    @Override
    public void onSuccess(String result) {
        if (mCallBack != null) {
            try {
                AppLog.info("MyRequestCallBack: onSuccess-->" + result);
                mCallBack.onSuccess(result);
            } catch (Exception e) {
                e.printStackTrace();
                mCallBack.onFailure("数据解析异常");
            }
        }
    }
}
