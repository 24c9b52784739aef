package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.newland.pospp.openapi.model.DeviceInfo;
import com.newland.pospp.openapi.model.NewlandError;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandDeviceInfoListener: device-information listener.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandDeviceInfoListener extends IInterface {

    void onSuccess(DeviceInfo info);

    void onError(NewlandError error);

    abstract class Stub extends Binder implements INewlandDeviceInfoListener {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandDeviceInfoListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INewlandDeviceInfoListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, where an AIDL-generated Stub returns a Proxy over
            // it.
            return iin instanceof INewlandDeviceInfoListener ? (INewlandDeviceInfoListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
