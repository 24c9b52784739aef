package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.newland.pospp.openapi.model.PrinterScript;
import com.newland.pospp.openapi.model.printer.PrinterIdentify;
import java.util.HashMap;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK binder interface INewlandPrinterService: printer service.
 * Only a binder of this process is ever found (no Newland service runs here).
 */
public interface INewlandPrinterService extends IInterface {

    void displayManageView(INewlandSupportPrintersListener listener) throws RemoteException;

    void getPrinterState(PrinterIdentify identify, INewlandPrinterStateListener listener) throws RemoteException;

    void getSupportPrinters(INewlandSupportPrintersListener listener) throws RemoteException;

    void printByScript(PrinterIdentify identify, PrinterScript script, INewlandPrinterServiceListener listener) throws RemoteException;

    void printByXml(PrinterIdentify identify, String filePath, HashMap<String, String> assets, INewlandPrinterServiceListener listener) throws RemoteException;

    abstract class Stub extends Binder implements INewlandPrinterService {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandPrinterService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from another process gives null here, where an AIDL-generated Stub would wrap
         * it in a Proxy; with no onTransact, remote calls never reach these methods.
         */
        public static INewlandPrinterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INewlandPrinterService ? (INewlandPrinterService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
