/*
 * Gives access to a USB HID device through one cached instance per package name, with each method
 * sending one numbered command via MasterController. Methods supply their payload by overriding
 * onRequest in an anonymous RemoteInvoker. write also overrides onResponse to copy the written
 * count into the caller's IntegerBuffer. invoke returns the first reply int as the status code.
 * setMode sends the numeric codes stored in ModeType and ModeValue, not their ordinals.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.Precondition;

import java.util.HashMap;
import java.util.Map;

public class UsbHidDevice {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_FAIL = 1;
    public static final int ERROR_TIMEOUT = 138;
    public static final int ERROR_PARAM = 139;
    public static final int ERROR_HANDLE = 140;
    public static final int ERROR_DEVICE = 141;
    /**
     * Package name maps to instance, guarded by synchronizing on the map.
     */
    private static final Map<String, UsbHidDevice> INSTANCES = new HashMap();
    private MasterController mMCtl = MasterController.getInstance();
    private String packageName;

    private UsbHidDevice(String packageName) {
        this.packageName = packageName;
    }

    public static UsbHidDevice getInstance() {
        return getInstance(MasterController.getInstance().getDefaultAppName());
    }

    /**
     * Creation and lookup share one lock, so repeated calls with the same name always return the
     * same object.
     */
    public static UsbHidDevice getInstance(String packageName) {
        Precondition.checkNotEmpty(packageName);

        synchronized (INSTANCES) {
            if (!INSTANCES.containsKey(packageName)) {
                UsbHidDevice instance = new UsbHidDevice(packageName);
                INSTANCES.put(packageName, instance);
                return instance;
            } else {
                return INSTANCES.get(packageName);
            }
        }
    }

    /**
     * Removes the cached entry, and the next getInstance call for that name creates a new
     * instance.
     */
    private static void removeInstance(String packageName) {
        synchronized (INSTANCES) {
            if (INSTANCES.containsKey(packageName)) {
                INSTANCES.remove(packageName);
            }
        }
    }

    /**
     * Sends mode as the only field and returns the status int.
     */
    public int open(final int mode) {
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeInt(mode);
            }
        }.invoke(5633);
    }

    public int close() {
        return new RemoteInvoker() {
        }.invoke(5634);
    }

    /**
     * Sends the bytes and then the timeout, and stores the int after the status in actLen. A
     * negative timeout throws before the request is built.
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
        }.invoke(5635);
    }

    /**
     * Writes the codes held in the enums. For example, HID_SEND_MODE with CHINESE_MODE_TO_CODEPAGE
     * sends 1 then 3.
     */
    public int setMode(final ModeType mode, final ModeValue value) {
        Precondition.checkNotNull(mode);
        Precondition.checkNotNull(value);
        return new RemoteInvoker() {
            @Override
            public void onRequest(Parcel data) {
                data.writeInt(mode.value);
                data.writeInt(value.value);
            }
        }.invoke(5636);
    }

    /**
     * Codes are not consecutive (0, 3, 4, 5), so the stored value, not the ordinal, must be sent.
     */
    public static enum ModeValue {
        CHINESE_MODE_ORIGIN(0),
        CHINESE_MODE_TO_CODEPAGE(3),
        CHINESE_MODE_DISABLE(4),
        CHINESE_MODE_TO_UNICODE(5);

        private final int value;

        private ModeValue(int value) {
            this.value = value;
        }
    }

    public static enum ModeType {
        HID_SEND_MODE(1);

        private final int value;

        private ModeType(int value) {
            this.value = value;
        }
    }

    /**
     * Hooks do nothing by default, so close sends only the command id.
     */
    public abstract class RemoteInvoker {
        private RemoteInvoker() {
        }

        public void onRequest(Parcel data) {
        }

        public void onResponse(Parcel data) {
        }

        /**
         * Request fields, the status read and the onResponse read run in that order, and a
         * RequestException returns 1 without calling onResponse.
         */
        public final int invoke(int cmdId) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int retval;
            try {
                onRequest(data);
                UsbHidDevice.this.mMCtl.request(UsbHidDevice.this.packageName, cmdId, data, reply);
                int retval1 = reply.readInt();
                onResponse(reply);
                retval = retval1;
            } catch (RequestException e) {
                e.printStackTrace();
                return 1;
            } finally {
                // The parcels are recycled even when the early return in the catch block is taken.
                data.recycle();
                reply.recycle();
            }

            return retval;
        }
    }
}
