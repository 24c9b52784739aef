/*
 * Sits behind a dynamic proxy for an HttpCallback. A call to onSuccess or onFailure is first
 * recorded in CommunicateManager as a success or a failure, and every call is then forwarded to
 * the wrapped callback.
 */
package com.jalsafen.pay.utils;

import android.util.Log;

import com.jalsafen.pay.network.HttpCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HttpCallBackHandler implements InvocationHandler {
    private final String ONSUCCESS = "onSuccess";
    private final String ONFAILURE = "onFailure";
    private HttpCallback httpCallback;
    public HttpCallBackHandler(HttpCallback httpCallback){
        this.httpCallback=httpCallback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Matching is by method name only, so any overload named onSuccess or onFailure is counted
        // too.
        if (method.getName().equals(ONSUCCESS)) {
            Log.d("代理callback", ONSUCCESS);
            CommunicateManager.INSTANCE.statisticsError(true);
        } else if (method.getName().equals(ONFAILURE)){
            Log.d("代理callback", ONFAILURE);
            CommunicateManager.INSTANCE.statisticsError(false);
        }
        // Other methods reach this line with no statistics recorded; the wrapped callback's return
        // value is passed back.
        return method.invoke(httpCallback,args);
    }
}
