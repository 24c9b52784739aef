package com.jalsafen.pay.network;

import androidx.compose.foundation.lazy.grid.w_2;

import java.util.Set;

import logging.AppLog;

import net.jalvovia.h0_2;
import net.jalvovia.i0_2;
import net.jalvovia.l0;
import net.jalvovia.o;
import net.jalvovia.r_2;
import net.jalvovia.s_2;
import net.jalvovia.t_2;
import net.jalvovia.z_2;

/**
 * Logs the request and every header, then writes the URL and body text as one entry.
 */
class MyHttpLogInterceptor implements s_2 {

    public MyHttpLogInterceptor() {}

    @Override
    public i0_2 intercept(r_2 chain) {

        w_2 wc = (w_2) chain;
        z_2 request = (z_2) wc.i;

        String url = request.a.i;

        AppLog.debug(request.toString());
        o headers = request.c_2;
        if (headers != null) {
            Set<String> set = (Set<String>) headers.e();
            for (String key : set) {
                String v = key + " : " + headers.b(key);
                AppLog.debug(v);
            }
        }
        i0_2 response = wc.f((z_2) wc.i);
        l0 body = response.g_2;
        // The content type is kept so the replacement body carries the same type.
        final t_2 contentType = body.e();
        String message = body.h();
        // message goes in unquoted as the resp value, so d is valid JSON only if the body is JSON.
        // A body of ok gives "resp":ok.
        String d = "{\"url\":\"" + url + "\",\"resp\":" + message + "}";

        AppLog.write(35, AppLog.Module.get(), d);

        // the body has been consumed above, so the response gets a fresh copy of it
        h0_2 rb = response.a();
        rb.g = l0.f(message, contentType);
        return rb.a();
    }
}
