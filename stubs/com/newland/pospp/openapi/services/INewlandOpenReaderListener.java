package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.cardreader.ReaderType;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandOpenReaderListener: card-reader open listener.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandOpenReaderListener extends IInterface {

    void onSuccess(ReaderType readerType);

    void onError(NewlandError error);

    abstract class Stub extends Binder implements INewlandOpenReaderListener {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandOpenReaderListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INewlandOpenReaderListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, where an AIDL-generated Stub returns a Proxy over
            // it.
            return iin instanceof INewlandOpenReaderListener ? (INewlandOpenReaderListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
