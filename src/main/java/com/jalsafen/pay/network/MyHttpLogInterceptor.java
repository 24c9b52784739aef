package com.jalsafen.pay.network;

import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;
import java.util.Set;

import logging.AppLog;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Logs the request and every header, then writes the URL and body text as one entry.
 */
class MyHttpLogInterceptor implements Interceptor {

    public MyHttpLogInterceptor() {}

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        RealInterceptorChain wc = (RealInterceptorChain) chain;
        Request request = wc.request();

        String url = request.url().toString();

        AppLog.debug(request.toString());
        Headers headers = request.headers();
        if (headers != null) {
            Set<String> set = headers.names();
            for (String key : set) {
                String v = key + " : " + headers.get(key);
                AppLog.debug(v);
            }
        }
        Response response = wc.proceed(wc.request());
        ResponseBody body = response.body();
        // The content type is kept so the replacement body carries the same type.
        final MediaType contentType = body.contentType();
        String message = body.string();
        // message goes in unquoted as the resp value, so d is valid JSON only if the body is JSON.
        // A body of ok gives "resp":ok.
        String d = "{\"url\":\"" + url + "\",\"resp\":" + message + "}";

        AppLog.debug(d);

        // the body has been consumed above, so the response gets a fresh copy of it
        Response.Builder rb = response.newBuilder();
        rb.body(ResponseBody.create(message, contentType));
        return rb.build();
    }
}
