/*
 * Gives each thread its own lazily created value, chosen by kind: a Random for 0, a dispatcher
 * built on this thread's Choreographer and Looper for 1, a k1_2 for 2, a UTF-8 decoder for 3, the
 * UTF-8 charset for 4, a HashMap for 5, a Holder for 6, and a date formatter for any other kind.
 * Per-thread copies matter for types such as SimpleDateFormat and CharsetDecoder, which must not
 * be shared across threads.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.k1_2;

import app.util3.HandlerFactory;

import dates.DateUtil;

import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import dispatch.DispatcherFactory;

import store.Holder;

public final class ThreadLocalInitializer extends ThreadLocal {
    public final int kind;

    public ThreadLocalInitializer(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                return new Random();

            case 1:
                Object ignored = AndroidUiDispatcher.m;
                Object choreographer = Choreographer.getInstance();
                // Kind 1 only works on a thread with a Looper; Choreographer.getInstance already
                // throws IllegalStateException without one.
                Looper looper = Looper.myLooper();
                if(looper==null){
                   throw new IllegalStateException("no Looper on this thread");
                }

                Handler handler = HandlerFactory.create(looper);
                AndroidUiDispatcher dispatcher = new AndroidUiDispatcher(((Choreographer)choreographer), handler);
                return DispatcherFactory.combine(dispatcher.l, dispatcher);
            case 2:
                return new k1_2();
            case 3:
                return Charset.forName("UTF-8").newDecoder();
            case 4:
                return Charset.forName("UTF-8");
            case 5:
                return new HashMap();
            case 6:
                return new Holder();
            default:
                // Parsing is strict, so out-of-range fields are rejected instead of rolled over,
                // and the time zone comes from DateUtil rather than the device default.
                DateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                df.setLenient(false);
                df.setTimeZone(DateUtil.timeZone);
                return df;
        }
    }
}
