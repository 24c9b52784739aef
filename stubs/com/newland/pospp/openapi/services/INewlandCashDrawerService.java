package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandCashDrawerService: cash drawer service.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandCashDrawerService extends IInterface {

    int openDrawer(int voltage, long delay) throws RemoteException;

    abstract class Stub extends Binder implements INewlandCashDrawerService {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandCashDrawerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INewlandCashDrawerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, where an AIDL-generated Stub returns a Proxy over
            // it.
            return iin instanceof INewlandCashDrawerService ? (INewlandCashDrawerService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
