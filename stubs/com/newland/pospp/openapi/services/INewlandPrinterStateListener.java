package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.printer.PrinterIdentify;
import com.newland.pospp.openapi.model.printer.PrinterState;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandPrinterStateListener: printer state listener.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandPrinterStateListener extends IInterface {

    void onSuccess(PrinterIdentify identify, PrinterState state);

    void onError(NewlandError error);

    abstract class Stub extends Binder implements INewlandPrinterStateListener {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandPrinterStateListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from another process gives null here, where an AIDL-generated Stub would wrap
         * it in a Proxy.
         */
        public static INewlandPrinterStateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INewlandPrinterStateListener ? (INewlandPrinterStateListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
