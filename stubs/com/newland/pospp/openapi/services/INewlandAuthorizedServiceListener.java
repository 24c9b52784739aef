package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.newland.pospp.openapi.model.NewlandError;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandAuthorizedServiceListener: authorisation-code listener.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandAuthorizedServiceListener extends IInterface {

    void onSuccess(String authCode);

    void onError(NewlandError error);

    abstract class Stub extends Binder implements INewlandAuthorizedServiceListener {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandAuthorizedServiceListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INewlandAuthorizedServiceListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, where an AIDL-generated Stub returns a Proxy over
            // it.
            return iin instanceof INewlandAuthorizedServiceListener ? (INewlandAuthorizedServiceListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
