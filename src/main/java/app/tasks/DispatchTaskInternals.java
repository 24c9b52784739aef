/*
 * Runs one of twenty-one small deferred actions on the target and payload given to a constructor,
 * picked by the kind field. run() switches on kind, casts target and payload to the types that
 * branch expects, does the work and returns. Kinds with no case of their own take the default
 * branch, which hands a drawable to an image view. Two branches reuse this same instance: kind 9
 * re-posts it to a view each animation frame, and kind 11 swaps target for each next queued task
 * and may hand itself back to a dispatcher. A caller must pair each kind with the matching target
 * and payload types.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.TransactionTooLargeException;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.core.view.d1_2;

import bridge.BPaaSService;
import bridge.BPaaSServiceProxy;
import bridge.ServiceStub;
import bridge.TypefaceRequest;

import calls.PendingCall;

import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;
import com.alipay.iot.bpaas.api.ipc.impl.CallType;
import com.alipay.zoloz.smile2pay.internal.ZolozImpl;
import com.amap.api.col.s.az;
import com.amap.api.services.core.AMapException;
import com.google.android.material.behavior.SwipeDismissBehavior;

import logging.AppLog;

import continuation.CoroutineHelpers;

import app.text.DeviceReaderThread;

import dispatch.DispatchHelper;
import dispatch.TaskQueue;

import drag.DragHelper;

import draw.DrawState;

import events.EventBusHelper;
import events.PendingPost;

import executor.RequestRunner;

import app.wrapper.Smile2PayService;
import app.wrapper.Smile2PayServiceProxy;

import fonts.TypefaceListener;

import holder.ValueHolder;

import ipc.IpcUtil;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.r0_2;
import kotlinx.coroutines.x_2;

import app.core.ServiceLink;

import logging.AshmenLog;

import org.xutils.cache.DiskCacheEntity;
import org.xutils.cache.LruDiskCache;
import org.xutils.common.util.LogUtil;

import reader.ReaderCallback;

import recreate.RecreateCallbacks;
import recreate.RecreationHelper;

import render.DrawListener;

import request.IpcTask;

import app.task.CallbackHandler;
import search.GeocodeMessage;
import search.PoiMessage;

import threads.ThreadUtil;

/**
 * Library code that R8 merged into DispatchTask: typeface, draw, swipe-dismiss, event-bus, scheduler,
 * AMap, image-zoom and coroutine tasks. Nothing in the app builds these kinds, and they call minified
 * library internals, so this class stays out of the build.
 *
 * One Runnable whose action is chosen by kind. Target and payload are cast separately in each
 * case, so a pair of the wrong types only fails with a ClassCastException when run, not when
 * built.
 */
public final class DispatchTaskInternals implements Runnable {

    /**
     * Selects the branch in run(). Kinds 0 to 20 each have a case, and any other value, negative
     * ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Holds the first operand of the chosen action. Kind 11 overwrites it with each task taken
     * from the queue, so after a run it holds the last task started, not the one it was built
     * with.
     */
    public Object target;
    /**
     * Holds the second operand, whose type depends on kind: a Typeface for kind 0, a TaskQueue for
     * kind 11, a soft input mode Integer for kind 7, and so on.
     */
    public final Object payload;

    @Override
    public final void run() {
        // Only kind 11 uses this, to count tasks run back to back in one call.
        int count = 0;
        // Every case ends in return or throw, so no case falls through into the next one.
        switch (kind) {
            case 0:
                // A null listener drops the typeface silently.
                TypefaceRequest typefaceRequest = (TypefaceRequest) target;
                Typeface typeface = (Typeface) payload;
                final TypefaceListener typefaceListener = (TypefaceListener) typefaceRequest.listener;
                if (typefaceListener != null) {
                    typefaceListener.onTypeface(typeface);
                    return;
                }
                return;
            // Kind 1 hands payload unchanged to a ValueConsumer target.
            case 1:
                ((ValueConsumer) target).accept(payload);
                return;
            case 2: {
                // This must run on the main thread. The draw listener is removed here, so this
                // completion runs at most once per registration.
                DrawState drawState = DrawState.getInstance();
                // getClass() throws a NullPointerException if getInstance returned null, before
                // any state is changed.
                drawState.getClass();
                ThreadUtil.checkMainThread();
                // Marking the draw as done and setting the progress flag both happen before the
                // listener is detached, so code that observes the flags sees them already set.
                drawState.drawDone.set(true);
                ((DrawListener) payload).progress.done = true;
                View view = ((DrawListener) payload).view;
                DrawListener drawListener = (DrawListener) target;
                view.getViewTreeObserver().removeOnDrawListener(drawListener);
                ((DrawListener) payload).progress.pending.clear();
                return;
            }
            case 3: {
                // Kind 3 completes a service connection: target is the binder, and the payload
                // ServiceLink carries the channel in its target field.
                IBinder iBinder = (IBinder) target;
                BPaaSIpcChannel channel = (BPaaSIpcChannel) ((ServiceLink) payload).target;
                try {
                    IpcUtil.prepare(channel.a);
                    int stubVersion = ServiceStub.version;
                    BPaaSService service;
                    // A null binder gives a null service and skips linkToDeath, but b and c are
                    // still assigned and the rest of the setup still runs.
                    if (iBinder == null) {
                        service = null;
                    } else {
                        // A binder in the same process returns its local interface directly.
                        // Otherwise calls go through a proxy that wraps the remote binder.
                        IInterface localInterface = iBinder.queryLocalInterface("com.alipay.iot.bpaas.api.IBPaaSService2");
                        if (localInterface != null && localInterface instanceof BPaaSService) {
                            service = (BPaaSService) localInterface;
                        } else {
                            BPaaSServiceProxy proxy = new BPaaSServiceProxy();
                            service = proxy;
                            proxy.remote = iBinder;
                        }
                    }
                    // Case 4 later passes b to IpcTask.execute, so it must hold the service before
                    // any queued task runs.
                    channel.b = service;
                    channel.c = iBinder;
                    if (iBinder != null) {
                        try {
                            // A failed linkToDeath, for example on a binder that is already dead,
                            // is only logged. The connection setup carries on.
                            iBinder.linkToDeath(channel.l, 0);
                        } catch (Exception e) {
                            AppLog.error("BPaaSIpcChannel", "linkToDeath error", e);
                        }
                    }
                    // j is reset on every connection, whether or not the connect request below is
                    // sent.
                    channel.j = false;
                    // When shouldConnect returns false, no connect request is sent and the code
                    // goes straight to the post and h().
                    if (IpcUtil.shouldConnect()) {
                        // The receiver is created once and reused on later reconnects.
                        if (channel.i == null) {
                            channel.i = new com.alipay.iot.bpaas.api.ipc.impl.f_2();
                        }
                        CallType type = CallType.TYPE_REQUEST;
                        Bundle bundle = new Bundle();
                        com.alipay.iot.bpaas.api.ipc.impl.f_2 receiver = channel.i;
                        receiver.getClass();
                        bundle.putBinder("__receiver__", receiver);
                        // Type is always TYPE_REQUEST here, so the TYPE_UNKNOWN fallback never
                        // applies.
                        bundle.putInt("__type__", (type == null ? CallType.TYPE_UNKNOWN : type).getValue());
                        bundle.putString("__method__", "connect");
                        // The timestamp is taken when the request is built, just before it is
                        // sent.
                        bundle.putLong("bpaasStartTimestamp", System.currentTimeMillis());
                        ValueHolder connectCall = new ValueHolder(bundle, 11);
                        BPaaSService connected = channel.b;
                        // A RemoteException from the connect call is only logged. Any other
                        // throwable here reaches the outer catch and tears the channel down.
                        try {
                            Bundle request = (Bundle) connectCall.value;
                            ((BPaaSServiceProxy) connected).call(request);
                        } catch (RemoteException e) {
                            AppLog.logException("IpcCaller", e);
                        }
                    }
                    // The posted b_2 task runs later on q's thread, while h() runs right away on
                    // this thread.
                    channel.q.post(new com.alipay.iot.bpaas.api.ipc.impl.b_2(channel, 0));
                    channel.h();
                } catch (Throwable t) {
                    // Any failure during setup gets the same teardown as case 4's non-size error:
                    // a(channel), then i with "E69014".
                    AppLog.error("BPaaSIpcChannel", "onServiceConnected error", t);
                    BPaaSIpcChannel.a(channel);
                    channel.i("E69014");
                }
                return;
            }
            // Kind 4 runs one queued IpcTask against the channel's service b and its r field.
            case 4:
                try {
                    IpcTask ipcTask = (IpcTask) target;
                    BPaaSIpcChannel bPaaSIpcChannel = (BPaaSIpcChannel) payload;
                    // o is cleared on both the success and the failure path.
                    ipcTask.execute(bPaaSIpcChannel.b, bPaaSIpcChannel.r);
                    ((BPaaSIpcChannel) payload).o = false;
                    AppLog.info("BPaaSIpcChannel", "doExecute success");
                    ((BPaaSIpcChannel) payload).h();
                    return;
                } catch (Throwable error) {
                    AppLog.error("BPaaSIpcChannel", "ipc startService error", error);
                    // f is shared with other threads, so the task is removed under f's lock.
                    synchronized (((BPaaSIpcChannel) payload).f) {
                        ((BPaaSIpcChannel) payload).f.remove((IpcTask) target);
                    }
                    ((BPaaSIpcChannel) payload).o = false;
                    // An oversized transaction fails only this task with E69011 and the channel
                    // keeps running. Any other error fails the task with E69012 and tears the
                    // channel down with E69014.
                    if (error instanceof TransactionTooLargeException) {
                        ((IpcTask) target).fail("E69011");
                        ((BPaaSIpcChannel) payload).h();
                        return;
                    } else {
                        ((IpcTask) target).fail("E69012");
                        BPaaSIpcChannel.a((BPaaSIpcChannel) payload);
                        ((BPaaSIpcChannel) payload).i("E69014");
                        return;
                    }
                }
            // Kind 5 passes the byte array in target to the listener of the reader thread's
            // callback.
            case 5:
                ((ReaderCallback) ((DeviceReaderThread) payload).target).listener.onReceive((byte[]) target);
                return;
            // Kind 6 sets d on the q_2 target before removing it from the r_2 payload's collection
            // a, so the flag is already set once the entry is gone.
            case 6:
                ((io.reactivex.internal.schedulers.q_2) target).d = true;
                ((io.reactivex.internal.schedulers.r_2) payload).a.remove((io.reactivex.internal.schedulers.q_2) target);
                return;
            // Kind 7 applies the Integer payload as the window's soft input mode. A null window or
            // any exception ends the task without effect.
            case 7:
                try {
                    Window window = ((Activity) target).getWindow();
                    if (window != null) {
                        window.setSoftInputMode(((Integer) payload).intValue());
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // Kind 8 passes the r0_2 target to C on the h_2 payload.
            case 8:
                ((kotlinx.coroutines.h_2) payload).C((r0_2) target);
                return;
            case 9: {
                DragHelper dragHelper = ((SwipeDismissBehavior) payload).a;
                // The view keeps re-posting itself each animation frame while settle() returns
                // true. It stops once settling ends or the helper is null.
                if (dragHelper != null && dragHelper.settle()) {
                    View view = (View) target;
                    WeakHashMap animatorMap = d1_2.a;
                    // Posting this same instance re-runs kind 9 with the same view and behavior on
                    // the next animation frame.
                    view.postOnAnimation(this);
                }
                return;
            }
            // Kind 10 takes the pending post from the b_2 target that the EventBusHelper
            // constructor creates.
            case 10:
                PendingPost pendingPost = ((com.torderel.cashbox.minisdk.b_2) target).C0();
                // A missing pending post is treated as an error rather than delivering null.
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventBusHelper) payload).deliver(pendingPost);
                return;
            // Kind 11 runs queued tasks one after another on the calling thread.
            case 11: {
                // Runs queued tasks; after 16 in a row hands the rest back to the dispatcher if it asks for it.
                try {
                    while (true) {
                        try {
                            ((Runnable) target).run();
                        } catch (Throwable t) {
                            // A failing task goes to the coroutine exception handler and the loop
                            // moves on to the next task.
                            x_2.q(t, EmptyCoroutineContext.INSTANCE);
                        }
                        // A null from nextTask means the queue is drained, and the plain return
                        // here skips the worker-count decrement in the catch below.
                        Runnable next = ((TaskQueue) payload).nextTask();
                        if (next == null) {
                            return;
                        }
                        // Reassigning target is why the field is not final.
                        target = next;
                        // count is local, so a re-dispatched run starts again from 0. The loop
                        // yields only when the dispatcher says it needs to.
                        if (++count >= 16) {
                            TaskQueue taskQueue = (TaskQueue) payload;
                            if (DispatchHelper.needsDispatch(taskQueue.dispatcher, taskQueue)) {
                                TaskQueue queue = (TaskQueue) payload;
                                // The dispatcher receives this instance with target already set to
                                // the next task, so the rest of the queue resumes where this run
                                // stopped.
                                DispatchHelper.dispatch(queue.dispatcher, queue, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Only a throwable from nextTask or dispatch gets here. The running-worker
                    // count is lowered under the queue lock before rethrowing. A normal return
                    // does not lower it here.
                    TaskQueue taskQueue = (TaskQueue) payload;
                    synchronized (taskQueue.lock) {
                        TaskQueue.RUNNING_WORKERS.decrementAndGet(taskQueue);
                    }
                    throw t;
                }
            }
            // Kind 12 first passes the map target to ZolozImpl.a, then sends the payload's b
            // params through the service held in i.
            case 12: {
                ZolozImpl zoloz = (ZolozImpl) payload;
                ZolozImpl.a(zoloz, (Map) target);
                Smile2PayService smile2PayService = zoloz.i;
                // Without a service in i the params are not sent and d() runs instead.
                if (smile2PayService == null) {
                    ZolozImpl.d(zoloz);
                    return;
                }
                try {
                    HashMap params = zoloz.b;
                    ((Smile2PayServiceProxy) smile2PayService).call(params);
                    return;
                } catch (RemoteException e) {
                    // A RemoteException is only logged, and d() does not run in this case.
                    AshmenLog.error("Zoloz", e);
                    return;
                }
            }
            case 13:
                // Resumes the intercepted continuation with a failure built from the payload
                // throwable.
                CoroutineHelpers.intercept((PendingCall) target).resumeWith(Result.constructor_impl(kotlin.b_2.a((Throwable) payload)));
                return;
            // Kind 14 stores payload as the activity of the RecreateCallbacks target.
            case 14:
                ((RecreateCallbacks) target).activity = payload;
                return;
            // Kind 15 unregisters the payload callbacks from the Application target.
            case 15:
                ((Application) target).unregisterActivityLifecycleCallbacks((RecreateCallbacks) payload);
                return;
            // Kind 16 stops an activity by reflection: target is the activity thread object and
            // payload is the activity token.
            case 16:
                Object token = payload;
                Object activityThread = target;
                try {
                    // The reflective method that takes a reason is preferred, and the two-argument
                    // performStop is used when it is absent.
                    Method method = RecreationHelper.performStopWithReason;
                    if (method != null) {
                        // Both paths pass Boolean.FALSE as the second argument, and only this path
                        // adds the reason string.
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        RecreationHelper.performStop.invoke(activityThread, token, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are swallowed.
                    if (e.getClass() != RuntimeException.class || e.getMessage() == null || !e.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
            // Kind 17 runs a geocode lookup with the GeocodeRequest target on the az payload and
            // always reports the result through the az handler c.
            case 17:
                geocode.GeocodeRequest geocodeRequest = (geocode.GeocodeRequest) target;
                az searchHandler = (az) payload;
                Message obtainMessage = CallbackHandler.getInstance().obtainMessage();
                // The finally block always sends the message. arg2 is 1000 on success, or the AMap
                // error code on failure, where obj holds only the listener. Any other exception
                // still sends the message before it propagates.
                try {
                    // arg1 and what are set before the lookup, so the message that finally sends
                    // is addressed even when the lookup throws.
                    obtainMessage.arg1 = 2;
                    obtainMessage.what = 201;
                    GeocodeMessage geocodeMessage = new GeocodeMessage();
                    geocodeMessage.listener = searchHandler.b;
                    obtainMessage.obj = geocodeMessage;
                    // If a() throws, the message's GeocodeMessage keeps its listener but no
                    // result.
                    geocode.ResolvedAddress address = searchHandler.a(geocodeRequest);
                    geocode.GeocodeResponse geocodeResponse = new geocode.GeocodeResponse();
                    geocodeResponse.request = geocodeRequest;
                    geocodeResponse.address = address;
                    geocodeMessage.result = geocodeResponse;
                    obtainMessage.arg2 = 1000;
                    return;
                } catch (AMapException e) {
                    obtainMessage.arg2 = e.getErrorCode();
                    return;
                } finally {
                    searchHandler.c.sendMessage(obtainMessage);
                }
            // Kind 18 mirrors kind 17 for an address list: what is 200 instead of 201, and arg2
            // starts at 1000.
            case 18:
                az searchHandler2 = (az) payload;
                Message obtainMessage2 = CallbackHandler.getInstance().obtainMessage();
                try {
                    obtainMessage2.what = 200;
                    obtainMessage2.arg1 = 2;
                    // arg2 is preset to success and replaced only on AMapException.
                    obtainMessage2.arg2 = 1000;
                    PoiMessage poiMessage = new PoiMessage();
                    poiMessage.listener = searchHandler2.b;
                    obtainMessage2.obj = poiMessage;
                    // The lookup runs after obj is attached, so a failed lookup still sends a
                    // PoiMessage that holds only its listener.
                    List addresses = searchHandler2.b((geocode.AddressLookup) target);
                    geocode.AddressLookupResult lookupResult = new geocode.AddressLookupResult();
                    new ArrayList();
                    lookupResult.addresses = addresses;
                    poiMessage.result = lookupResult;
                    return;
                } catch (AMapException e) {
                    obtainMessage2.arg2 = e.getErrorCode();
                    return;
                } finally {
                    searchHandler2.c.sendMessage(obtainMessage2);
                }
            // Kind 19 runs the Runnable target under the RequestRunner payload's settings.
            case 19:
                RequestRunner requestRunner = (RequestRunner) payload;
                if (requestRunner.preventNetwork) {
                    // The policy stays on this worker thread after the task. Any later network
                    // access on the thread ends the process.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) target).run();
                    return;
                } catch (Throwable t) {
                    // A throwable from the task is never rethrown. It is logged only when ERROR
                    // logging is enabled for the tag.
                    requestRunner.throwableStrategy.getClass();
                    // 6 is Log.ERROR, so the throwable is logged only when the tag allows ERROR
                    // level.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                        return;
                    }
                    return;
                }
            // Kind 20 records a cache hit on the DiskCacheEntity target and persists it through
            // the LruDiskCache payload.
            case 20:
                DiskCacheEntity lruDiskCache = (DiskCacheEntity) target;
                // The counters change in memory before the write. If persisting fails they stay
                // changed and only the error is logged.
                lruDiskCache.setHits(lruDiskCache.getHits() + 1);
                lruDiskCache.setLastAccess(System.currentTimeMillis());
                try {
                    ((LruDiskCache) payload).b.update(lruDiskCache, "hits", "lastAccess");
                    return;
                } catch (Throwable t) {
                    LogUtil.e(t.getMessage(), t);
                    return;
                }
            default:
                // Every kind not listed above falls through here, so payload must be an
                // ImageViewTouchBase.
                ImageViewTouchBase imageViewTouchBase = (ImageViewTouchBase) payload;
                Drawable drawable = (Drawable) target;
                // The Drawable target is handed to the image view's i method.
                imageViewTouchBase.i(drawable);
                return;
        }
    }

    /**
     * Stores all three values as given, with no check that target and payload fit the kind.
     */
    public DispatchTaskInternals(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The flag is ignored. Note the argument order differs from the other constructor.
     */
    public DispatchTaskInternals(Object payload, int kind, Object target, boolean flag) {
        // payload comes first here, so a call written in the other constructor's order puts the
        // wrong objects in target and payload.
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The flag is ignored.
     */
    public DispatchTaskInternals(SwipeDismissBehavior swipeDismissBehavior, View view, boolean flag) {
        // Builds the re-posting settle task, with the view as target and the behavior as payload.
        kind = 9;
        this.payload = swipeDismissBehavior;
        target = view;
    }

    public DispatchTaskInternals(EventBusHelper eventBusHelper) {
        // A new b_2 is built for each instance, so each task draws its pending post from its own
        // b_2.
        kind = 10;
        this.payload = eventBusHelper;
        target = new com.torderel.cashbox.minisdk.b_2(27, false);
    }
}
