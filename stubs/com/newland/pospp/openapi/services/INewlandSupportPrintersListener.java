package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.printer.PrinterIdentify;
import java.util.List;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandSupportPrintersListener: printer list listener.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandSupportPrintersListener extends IInterface {

    void onSuccess(List<PrinterIdentify> identifies);

    void onError(NewlandError error);

    abstract class Stub extends Binder implements INewlandSupportPrintersListener {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandSupportPrintersListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from another process gives null here, where an AIDL-generated Stub would wrap
         * it in a Proxy.
         */
        public static INewlandSupportPrintersListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INewlandSupportPrintersListener ? (INewlandSupportPrintersListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
