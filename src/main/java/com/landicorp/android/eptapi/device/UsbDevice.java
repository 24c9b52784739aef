/*
 * Gives access to USB devices of several kinds, keeping one instance per package name and UsbType
 * pair. Each public method builds an anonymous RemoteInvoker that adds its arguments or reads its
 * results, then calls invoke with a fixed command id. invoke starts every request with the ordinal
 * of the instance's UsbType, so one set of command ids serves all types. The remote side receives
 * the type first, then the method's own fields. The first int of the reply is returned as the
 * status, and anything after it goes to the caller's buffers.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.DeviceKeys;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.Precondition;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UsbDevice {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_FAIL = 1;
    public static final int ERROR_TIMEOUT = 138;
    public static final int ERROR_PARAM = 139;
    public static final int ERROR_HANDLE = 140;
    public static final int ERROR_DEVICE = 141;
    /**
     * Keys are built by DeviceKeys.createKey from the package name and the enum constant's name,
     * so one package can hold one instance for each UsbType.
     */
    private static final Map<String, UsbDevice> INSTANCES = new HashMap();
    private String packageName;
    /**
     * Written as its ordinal at the start of every request this instance sends.
     */
    private UsbType usbType;

    private UsbDevice(String packageName, UsbType usbType) {
        this.packageName = packageName;
        this.usbType = usbType;
    }

    public static UsbDevice getInstance(UsbType usbType) {
        return getInstance(MasterController.getInstance().getDefaultAppName(), usbType);
    }

    /**
     * Both arguments are checked before locking. The combined key makes getInstance(p, CDC) and
     * getInstance(p, HIDKBD) return separate instances.
     */
    public static UsbDevice getInstance(String packageName, UsbType usbType) {
        Precondition.checkNotEmpty(packageName);
        Precondition.checkNotNull(usbType);

        synchronized (INSTANCES) {
            String key = DeviceKeys.createKey(packageName, usbType.toString());
            if (!INSTANCES.containsKey(key)) {
                UsbDevice instance = new UsbDevice(packageName, usbType);
                INSTANCES.put(key, instance);
                return instance;
            } else {
                return INSTANCES.get(key);
            }
        }
    }

    /**
     * Walks the keys with an explicit Iterator so that keys.remove can delete entries during the
     * loop without a ConcurrentModificationException. Every UsbType cached for the package is
     * dropped.
     */
    private static void removeInstance(String packageName) {
        synchronized (INSTANCES) {
            Iterator<String> keys = INSTANCES.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                if (DeviceKeys.matchPackageName(key, packageName)) {
                    keys.remove();
                }
            }

        }
    }

    /**
     * Request payload is the type ordinal followed by mode.
     */
    public int open(final int mode) {
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeInt(mode);
            }
        }.invoke(5653);
    }

    public int close() {
        return new RemoteInvoker() {
        }.invoke(5654);
    }

    /**
     * Sends the type ordinal, the bytes, then the timeout. The int after the status is stored in
     * actLen.
     */
    public int write(final byte[] inData, final IntegerBuffer actLen, final int timeoutMs) {
        Precondition.checkNotNull(inData);
        Precondition.checkNotNull(actLen);
        Precondition.checkArgument(timeoutMs >= 0);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeByteArray(inData);
                data.writeInt(timeoutMs);
            }

            @Override
            public void onResponse(Parcel data) {
                if (actLen != null) {
                    actLen.setData(data.readInt());
                }
            }
        }.invoke(5655);
    }

    /**
     * Sends the type ordinal, expectedLen and timeoutMs. The byte array after the status replaces
     * the buffer contents, and expectedLen has no range check here.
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
        }.invoke(5656);
    }

    public int clearRx() {
        return new RemoteInvoker() {
        }.invoke(5657);
    }

    /**
     * Copies the int that follows the status into status.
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
        }.invoke(5658);
    }

    /**
     * Constant order is part of the request format because invoke sends the ordinal: HIDKBD is 0,
     * CDC is 1 and HIDBIDIR is 2. Reordering or inserting constants changes what is sent.
     */
    public static enum UsbType {
        HIDKBD,
        CDC,
        HIDBIDIR;

        private UsbType() {
        }
    }

    public abstract class RemoteInvoker {
        private RemoteInvoker() {
        }

        public void onRequest(Parcel data) {
        }

        public void onResponse(Parcel data) {
        }

        /**
         * Builds the request as type ordinal, then the onRequest fields. For example, write on a
         * CDC instance sends 1, the byte array, then the timeout.
         */
        public final int invoke(int cmdId) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int retval;
            try {
                // Every request is prefixed with the USB type
                data.writeInt(usbType.ordinal());
                onRequest(data);
                // MasterController is fetched on each call rather than kept in a field.
                MasterController.getInstance().request(UsbDevice.this.packageName, cmdId, data, reply);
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
