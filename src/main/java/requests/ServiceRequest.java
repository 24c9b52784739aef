/*
 * A request runs prepare or setTimeout, then execute, then exactly one of deliver, fail or the
 * timeout. finish is the single gate: it sets done under the object's lock and cancels the pending
 * timeout. Whichever path reaches it first wins, and later ones return without effect.
 */
package requests;

import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;

import app.remote.ServiceHandler;
import bpaasservice.CallbackHolder;

/**
 * One call to the BPaaS service, queued on its channel. It is answered once, by deliver or fail, or
 * times out; a ServiceHandler given as callback is told on the request's handler.
 */
public abstract class ServiceRequest {
    public final Handler handler;

    public final Object callback;

    public long time;

    public long timeout;

    public IpcResponse reply;

    private boolean done;

    private final Runnable timeoutTask = this::expire;

    public ServiceRequest(Handler handler, Object callback) {
        this.handler = handler;
        this.callback = callback;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    /** Arms the timeout: an unanswered request is ended after timeout ms. */
    public final void setTimeout(long timeout) {
        this.timeout = timeout;
        // Without a handler no timeout is ever posted, so only deliver or fail can end the
        // request.
        if (handler != null) {
            // Removing first makes a repeat call restart the countdown. For example,
            // setTimeout(5000) then setTimeout(2000) leaves one expiry, 2000 ms after the second
            // call.
            handler.removeCallbacks(timeoutTask);
            handler.postDelayed(timeoutTask, timeout);
        }
    }

    /** Arms the timeout given by setTime, if any, before the request is sent or queued. */
    public final void prepare() {
        if (time > 0) {
            setTimeout(time);
        }
    }

    /** Sends the request to the bound service; callbackHolder is told once it is done there. */
    public abstract void execute(IInterface service, CallbackHolder callbackHolder) throws RemoteException;

    public final synchronized boolean isDone() {
        return done;
    }

    private synchronized boolean finish() {
        if (done) {
            return false;
        }
        done = true;
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
        }
        return true;
    }

    /** Hands the answer to the callback; a request already answered or timed out ignores it. */
    public final void deliver(IpcResponse response) {
        if (!finish()) {
            return;
        }
        // reply is set only after the gate, so a late response is never stored in a request that
        // already timed out.
        reply = response;
        if (callback instanceof ServiceHandler) {
            Runnable task = () -> ((ServiceHandler) callback).onResponse(this);
            if (handler != null) {
                handler.post(task);
            } else {
                task.run();
            }
        }
    }

    /** Ends the request as failed with code 1001 and the given sub-code as message. */
    public final void fail(String subCode) {
        // Going through deliver makes a failure the single answer too, so fail after a timeout
        // does nothing.
        IpcResponse response = new IpcResponse(0);
        response.success = false;
        response.code = 1001;
        response.message = subCode;
        deliver(response);
    }

    private void expire() {
        // A timeout after deliver finds done set and does nothing. Without a ServiceHandler
        // callback, it still marks the request done.
        if (finish() && callback instanceof ServiceHandler) {
            ((ServiceHandler) callback).onTimeout();
        }
    }
}
