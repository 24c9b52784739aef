package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.newland.pospp.openapi.model.cardreader.ReaderType;
import com.newland.pospp.openapi.model.cardreader.SearchRule;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandCardReaderService: card reader service.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandCardReaderService extends IInterface {

    IBinder getCardReader(ReaderType type) throws RemoteException;

    ReaderType[] getSupportTypes() throws RemoteException;

    void openCardReader(ReaderType[] types, SearchRule rule, long timeout, INewlandOpenReaderListener listener) throws RemoteException;

    void closeCardReader() throws RemoteException;

    abstract class Stub extends Binder implements INewlandCardReaderService {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandCardReaderService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INewlandCardReaderService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, where an AIDL-generated Stub returns a Proxy over
            // it.
            return iin instanceof INewlandCardReaderService ? (INewlandCardReaderService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
