package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Alipay IoT BPaaS SDK's main-looper handler of a BPaaS channel (kind 1) or of the API (kind 2); the
 * SDK is not served here. No BPaaS service runs on this machine, so no request is ever sent to one: the messages
 * posted to it (dispatch, connect timeout) are not acted on, and requests end by their own timeout or by a failed
 * connect.
 */
public class RequestHandler extends Handler {
    public final Object owner;
    public final int kind;

    public RequestHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }
}
