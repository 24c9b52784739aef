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

        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();

        String url = request.url().toString();

        AppLog.debug(request.toString());
        Headers headers = request.headers();
        if (headers != null) {
            Set<String> set = headers.names();
            for (String key : set) {
                String headerLine = key + " : " + headers.get(key);
                AppLog.debug(headerLine);
            }
        }
        Response response = realChain.proceed(realChain.request());
        ResponseBody body = response.body();
        // The content type is kept so the replacement body carries the same type.
        final MediaType contentType = body.contentType();
        String message = body.string();
        // message goes in unquoted as the resp value, so logJson is valid JSON only if the body is JSON.
        // A body of ok gives "resp":ok.
        String logJson = "{\"url\":\"" + url + "\",\"resp\":" + message + "}";

        AppLog.debug(logJson);

        // the body has been consumed above, so the response gets a fresh copy of it
        Response.Builder rb = response.newBuilder();
        rb.body(ResponseBody.create(message, contentType));
        return rb.build();
    }
}
