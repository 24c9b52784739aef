package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandBasicService: basic device service.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandBasicService extends IInterface {

    void getDeviceInfo(INewlandDeviceInfoListener listener) throws RemoteException;

    abstract class Stub extends Binder implements INewlandBasicService {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandBasicService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INewlandBasicService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, where an AIDL-generated Stub returns a Proxy over
            // it.
            return iin instanceof INewlandBasicService ? (INewlandBasicService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
