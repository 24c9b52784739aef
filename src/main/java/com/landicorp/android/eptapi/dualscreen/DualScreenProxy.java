/*
 * Keeps one process-wide handle to the dual-screen manager service and turns each
 * DualScreenManager call into a Binder transaction on it. DualScreenService supplies the handle
 * through attachImpl when the service connects, and clears it through detachImpl on unbind,
 * disconnect or binder death. Between those calls, dsmService is the only shared state, and every
 * method reads it. Each public method builds an anonymous InvokeWrapper whose onInvoke writes the
 * interface token and arguments into a pooled request Parcel, sends a fixed transaction code, lets
 * the reply report a remote exception and then reads an int result. invoke() guards every call, so
 * callers get an int status instead of a RemoteException.
 */
package com.landicorp.android.eptapi.dualscreen;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.dualscreenmanager.aidl.ActivityClickHandler;
import com.android.dualscreenmanager.aidl.BackClickListener;
import com.android.dualscreenmanager.aidl.EditorActionListener;
import com.landicorp.android.eptapi.log.Logger;

import java.util.List;

/**
 * Singleton: the private constructor leaves the eagerly built instance as the only object, so the
 * proxy state is shared process-wide.
 */
class DualScreenProxy implements DualScreenManager {
    static final Logger logger = Logger.getLogger(DualScreenProxy.class);
    private static final DualScreenProxy instance = new DualScreenProxy();
    /**
     * Null until attachImpl receives a non-null binder, and set back to null by detachImpl or
     * attachImpl(null); InvokeWrapper.invoke refuses every call while it is null.
     */
    private BackClickListener dsmService;

    private DualScreenProxy() {
    }

    public static DualScreenProxy getInstance() {
        return instance;
    }

    /**
     * Called with the binder from the service connection; passing null has the same effect as
     * detachImpl.
     */
    public void attachImpl(IBinder mBinder) {
        BackClickListener service;
        if (mBinder == null) {
            service = null;
        } else {
            // queryLocalInterface returns an object only when one was attached in this process
            // under this exact descriptor, and the same descriptor is written as the interface
            // token of every request below.
            IInterface localInterface = mBinder.queryLocalInterface("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
            if (localInterface instanceof BackClickListener) {
                service = (BackClickListener) localInterface;
            } else {
                // Remote service: wrap the binder in a transacting proxy
                EditorActionListener proxy = new EditorActionListener();
                proxy.remote = mBinder;
                service = proxy;
            }
        }
        // Replaces any earlier handle outright, so the most recent connection wins.
        this.dsmService = service;
    }

    public void detachImpl() {
        this.dsmService = null;
    }

    @Override
    public int getCurrentMode() {
        // Shared pattern for every method below: invoke() checks the service first, then onInvoke
        // runs one transaction and its int result, or an error code from invoke, is returned.
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                // Parcels come from a pool and must be recycled; the finally block returns both on
                // success and when transact or readException throws.
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first, before any arguments, so the receiving side
                    // can check which interface the request is for.
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // Flags 0 makes the call synchronous: this thread blocks until the service has
                    // filled in the reply.
                    proxy.remote.transact(6, request, reply, 0);
                    // readException reads the status the service wrote at the start of the reply
                    // and throws if it reported an exception, so readInt only runs on success.
                    reply.readException();
                    // The return value is computed before the finally block recycles the reply, so
                    // reading it here is still valid.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int getMirrorMainScreenByForce() {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // Every method uses its own fixed transaction code, and these codes must stay
                    // in step with the service's dispatch table, or a call reaches the wrong
                    // handler.
                    proxy.remote.transact(22, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int getSubScreenApps(final List<String> apps) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The result is held in a local because the list must also be read before the
                // finally block recycles the reply.
                int result;
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    proxy.remote.transact(4, request, reply, 0);
                    reply.readException();
                    // The reply layout is the status int first, then the string list, and the
                    // reads must follow that order.
                    result = reply.readInt();
                    // readStringList writes the returned strings into the caller's list in place,
                    // so the caller must pass a list it can modify.
                    reply.readStringList(apps);
                } finally {
                    reply.recycle();
                    request.recycle();
                }
                return result;
            }
        }.invoke();
    }

    @Override
    public int getSubScreenBrightness() {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // The getters below take no arguments, so their request carries only the
                    // interface token.
                    proxy.remote.transact(14, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int getSubScreenButtonEnable() {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // The result int is passed back unchanged; any meaning of its values is
                    // decided by the service.
                    proxy.remote.transact(10, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int getSubScreenFocus() {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // The read returns the service's current value as an int.
                    proxy.remote.transact(12, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int getSubScreenKeepScreenOn() {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // No local caching: each getter goes to the service on every call.
                    proxy.remote.transact(16, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int getSubScreenTouchable() {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // Same request shape as the other argument-free getters; only the transaction
                    // code differs.
                    proxy.remote.transact(8, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int getWindowDisplayScreen(final IBinder windowToken) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // writeStrongBinder sends a reference to the same binder object, so the
                    // service can match it against windows it knows rather than a copy.
                    request.writeStrongBinder(windowToken);
                    proxy.remote.transact(7, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int registerDataListener(final String id, final DataListener listener) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                // A fresh stub is built on each call, so registering the same id twice hands the
                // service two different binder objects.
                IInterface listenerStub = new ActivityClickHandler() {
                    {
                        // Runs in the instance initializer so the stub carries the listener
                        // descriptor before its binder is sent to the service.
                        attachInterface(this, "com.android.dualscreenmanager.aidl.IDataListener");
                    }

                    @Override
                    public void onReceive(byte[] bytes) {
                        // A null listener is allowed: incoming data is then dropped instead of
                        // throwing.
                        if (listener != null) {
                            listener.onReceive(bytes);
                        }
                    }
                };
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    request.writeString(id);
                    // asBinder yields the binder the service will call back through; the stub
                    // stays alive while the service holds that reference.
                    request.writeStrongBinder(listenerStub.asBinder());
                    proxy.remote.transact(18, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int removeSubScreenApp(final String packageName) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // The package name is written as a plain string; a null name is still written
                    // and sent.
                    request.writeString(packageName);
                    proxy.remote.transact(5, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int sendData(final String id, final byte[] data) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // Arguments go in the order id then data, matching what the service reads for
                    // this code.
                    request.writeString(id);
                    // writeByteArray writes the length followed by the bytes; a null array is
                    // written as length -1, so the receiver can tell null from empty.
                    request.writeByteArray(data);
                    proxy.remote.transact(20, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int setMirrorMainScreenByForce(final boolean mirror) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // Booleans travel as ints, for example true becomes 1 and false becomes 0.
                    request.writeInt(mirror ? 1 : 0);
                    proxy.remote.transact(21, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int setSubScreenApp(final String packageName) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // Same single-string request shape as removeSubScreenApp, under a different
                    // code.
                    request.writeString(packageName);
                    proxy.remote.transact(3, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int setSubScreenBrightness(final int brightness) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // The brightness is sent exactly as given; no range check happens on this
                    // side.
                    request.writeInt(brightness);
                    proxy.remote.transact(15, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int setSubScreenButtonEnable(final boolean enable) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // Same boolean-to-int encoding as the other setters: enable=true writes 1.
                    request.writeInt(enable ? 1 : 0);
                    proxy.remote.transact(11, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int setSubScreenFocus(final boolean haveFocus) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // haveFocus=false writes 0.
                    request.writeInt(haveFocus ? 1 : 0);
                    proxy.remote.transact(13, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int setSubScreenKeepScreenOn(final boolean keepScreenOn) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // The reply int reports the service's status for the request.
                    request.writeInt(keepScreenOn ? 1 : 0);
                    proxy.remote.transact(17, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int setSubScreenTouchable(final boolean touchable) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // touchable=true writes 1, false writes 0.
                    request.writeInt(touchable ? 1 : 0);
                    proxy.remote.transact(9, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int startActivityOnSubScreen(final Intent intent) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // A presence flag comes first: 1 followed by the parcelled Intent, or just 0
                    // for null, so the receiver knows whether Intent data follows.
                    if (intent != null) {
                        request.writeInt(1);
                        // Flags 0 writes the Intent with no special parcelable options.
                        intent.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    proxy.remote.transact(2, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int startOnSubScreen(final String packageName, final String className, final byte[] data) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    // The write order packageName, className, data must match the service's read
                    // order, because Parcel fields carry no names.
                    request.writeString(packageName);
                    request.writeString(className);
                    request.writeByteArray(data);
                    proxy.remote.transact(1, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    @Override
    public int unregisterDataListener(final String id) {
        return new InvokeWrapper() {
            @Override
            public int onInvoke() throws RemoteException {
                EditorActionListener proxy = (EditorActionListener) DualScreenProxy.this.dsmService;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.android.dualscreenmanager.aidl.IDualScreenManagerService");
                    request.writeString(id);
                    proxy.remote.transact(19, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }.invoke();
    }

    /**
     * The private constructor limits subclasses to the anonymous ones created inside
     * DualScreenProxy, each bound to the proxy through DualScreenProxy.this.
     */
    public abstract class InvokeWrapper {
        private InvokeWrapper() {
        }

        /**
         * Final, so every subclass gets the same guard and error mapping; only onInvoke varies.
         */
        public final int invoke() {
            // Checks both that a handle is attached and that its remote binder is still alive, so
            // a call to a dead service returns at once instead of attempting a transaction.
            if (DualScreenProxy.this.dsmService == null || !((EditorActionListener) DualScreenProxy.this.dsmService).remote.isBinderAlive()) {
                DualScreenProxy.logger.error("/// InvokeWrapper | dsmService is down!!!");
                // Returned when no live service is attached; this value differs from the
                // transaction-failure code below, so callers can tell the two cases apart.
                return 65281;
            }
            try {
                return onInvoke();
            } catch (RemoteException e) {
                e.printStackTrace();
                // Returned when onInvoke throws RemoteException, for example when the binder dies
                // mid-call.
                return 65280;
            }
        }

        /**
         * Implementations run one transaction and return its int result; a RemoteException they
         * throw is handled by invoke.
         */
        public abstract int onInvoke() throws RemoteException;
    }
}
