/*
 * Wraps a set of USB device commands in one cached instance per package name, and each public
 * method sends a single numbered command through the shared MasterController. Each operation
 * creates an anonymous RemoteInvoker and overrides onRequest to add its arguments to the request
 * parcel, or onResponse to read extra results back. It then calls invoke with a fixed command id.
 * invoke sends the parcel under the instance's package name and returns the first int of the reply
 * as the status code. Out-parameters such as IntegerBuffer and BytesBuffer are filled from
 * whatever follows that status.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.Precondition;

import java.util.HashMap;
import java.util.Map;

public class UsbCdcDevice {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_FAIL = 1;
    public static final int ERROR_TIMEOUT = 138;
    public static final int ERROR_PARAM = 139;
    public static final int ERROR_HANDLE = 140;
    public static final int ERROR_DEVICE = 141;
    /**
     * Cache of instances keyed by package name. Every access synchronizes on the map itself.
     */
    private static final Map<String, UsbCdcDevice> INSTANCES = new HashMap();
    /**
     * Taken once per instance and used by every invoke of that instance.
     */
    private MasterController mMCtl = MasterController.getInstance();
    private String packageName;

    private UsbCdcDevice(String packageName) {
        this.packageName = packageName;
    }

    public static UsbCdcDevice getInstance() {
        return getInstance(MasterController.getInstance().getDefaultAppName());
    }

    /**
     * Looks up and inserts under one lock, so two threads asking for the same name receive the
     * same object. An empty name is rejected by Precondition before the lock is taken.
     */
    public static UsbCdcDevice getInstance(String packageName) {
        Precondition.checkNotEmpty(packageName);

        synchronized (INSTANCES) {
            if (!INSTANCES.containsKey(packageName)) {
                UsbCdcDevice instance = new UsbCdcDevice(packageName);
                INSTANCES.put(packageName, instance);
                return instance;
            } else {
                return INSTANCES.get(packageName);
            }
        }
    }

    /**
     * After removal, the next getInstance for that name builds a new instance instead of returning
     * the old one.
     */
    private static void removeInstance(String packageName) {
        synchronized (INSTANCES) {
            if (INSTANCES.containsKey(packageName)) {
                INSTANCES.remove(packageName);
            }
        }
    }

    /**
     * The mode is the only payload after the command id, and the status int is returned unchanged.
     */
    public int open(final int mode) {
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeInt(mode);
            }
        }.invoke(5643);
    }

    public int close() {
        return new RemoteInvoker() {
        }.invoke(5644);
    }

    /**
     * Sends the bytes and then the timeout. The int after the status is stored in actLen. A
     * timeout of 0 passes the check, while a negative one throws before any parcel is obtained.
     */
    public int write(final byte[] buffer, final IntegerBuffer actLen, final int timeoutMs) {
        Precondition.checkNotNull(buffer);
        Precondition.checkNotNull(actLen);
        Precondition.checkArgument(timeoutMs >= 0);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeByteArray(buffer);
                data.writeInt(timeoutMs);
            }

            @Override
            public void onResponse(Parcel data) {
                if (actLen != null) {
                    actLen.setData(data.readInt());
                }
            }
        }.invoke(5645);
    }

    /**
     * Sends expectedLen and then timeoutMs, and the byte array that follows the status replaces
     * the buffer's contents. Only the timeout is range-checked here.
     */
    public int read(final int expectedLen, final BytesBuffer buffer, final int timeoutMs) {
        Precondition.checkNotNull(buffer);
        Precondition.checkArgument(timeoutMs >= 0);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeInt(expectedLen);
                data.writeInt(timeoutMs);
            }

            @Override
            public void onResponse(Parcel data) {
                if (buffer != null) {
                    buffer.setData(data.createByteArray());
                }
            }
        }.invoke(5646);
    }

    public int clearRx() {
        return new RemoteInvoker() {
        }.invoke(5647);
    }

    /**
     * The int that follows the status code is copied into status, and the remote side decides what
     * that value means.
     */
    public int ifRxEmpty(final IntegerBuffer status) {
        Precondition.checkNotNull(status);
        return new RemoteInvoker() {
            @Override
            public void onResponse(Parcel data) {
                if (status != null) {
                    status.setData(data.readInt());
                }
            }
        }.invoke(5648);
    }

    /**
     * The private constructor means only the anonymous subclasses in this class exist. Both hooks
     * do nothing by default, so close and clearRx send only the command id.
     */
    public abstract class RemoteInvoker {
        private RemoteInvoker() {
        }

        public void onRequest(Parcel data) {
        }

        public void onResponse(Parcel data) {
        }

        /**
         * Order is fixed: write the request, send it, read the status int, then let onResponse
         * read the rest. onResponse must read the fields in the order the remote wrote them after
         * the status.
         */
        public final int invoke(int cmdId) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int retval;
            try {
                onRequest(data);
                UsbCdcDevice.this.mMCtl.request(UsbCdcDevice.this.packageName, cmdId, data, reply);
                int retval1 = reply.readInt();
                onResponse(reply);
                retval = retval1;
            } catch (RequestException e) {
                e.printStackTrace();
                return 1;
            } finally {
                data.recycle();
                reply.recycle();
            }

            return retval;
        }
    }
}
