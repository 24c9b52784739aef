package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.ScannerContext;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandScannerService: scanner service.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandScannerService extends IInterface {

    void getSupportScanners(INewlandSupportScannersListener listener) throws RemoteException;

    IBinder getScanner(com.newland.pospp.openapi.model.ScannerIdentify identify);

    void scan(ScannerContext context, INewlandScanListener listener) throws RemoteException;

    void stop() throws RemoteException;

    abstract class Stub extends Binder implements INewlandScannerService {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandScannerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from another process gives null here, where an AIDL-generated Stub would wrap
         * it in a Proxy; no onTransact dispatches remote calls.
         */
        public static INewlandScannerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INewlandScannerService ? (INewlandScannerService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
