package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.newland.pospp.openapi.model.NewlandError;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandPrinterServiceListener: print job listener.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandPrinterServiceListener extends IInterface {

    void onSuccess();

    void onError(NewlandError error);

    abstract class Stub extends Binder implements INewlandPrinterServiceListener {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandPrinterServiceListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from another process gives null here, where an AIDL-generated Stub would wrap
         * it in a Proxy.
         */
        public static INewlandPrinterServiceListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INewlandPrinterServiceListener ? (INewlandPrinterServiceListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
