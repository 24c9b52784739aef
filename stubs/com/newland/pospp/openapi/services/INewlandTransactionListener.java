package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.Payment;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandTransactionListener: payment result listener.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandTransactionListener extends IInterface {

    void onSuccess(Payment payment);

    void onError(NewlandError error);

    abstract class Stub extends Binder implements INewlandTransactionListener {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandTransactionListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from another process gives null here, where an AIDL-generated Stub would wrap
         * it in a Proxy.
         */
        public static INewlandTransactionListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INewlandTransactionListener ? (INewlandTransactionListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
