/*
 * Sends print requests to a remote printer service through the remote binder. Each method writes
 * the interface token and its arguments, makes a blocking transaction, and then lets readException
 * rethrow any error from the service. Text, bitmap bytes and listener registration use separate
 * transaction codes.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PrinterProxy implements Printer2 {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Writes the non-null marker 1 and then the style Bundle, followed by the text, and sends them
     * as code 5; a null data Bundle throws NullPointerException before anything is sent.
     */
    public final void printText(Bundle data, String text) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IPrinter");
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
            _data.writeString(text);
            if (!this.remote.transact(5, _data, _reply, 0) && PrinterStub.RESULT_OK == 0) {
            }
            // Both parcels are recycled in finally, so a rethrown service exception does not leak
            // them.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * Same layout as printText, but the image bytes follow the Bundle and the request is sent as
     * code 6.
     */
    public final void printBitmap(Bundle data, byte[] image) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IPrinter");
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
            _data.writeByteArray(image);
            if (!this.remote.transact(6, _data, _reply, 0) && PrinterStub.RESULT_OK == 0) {
            }
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * Unlike the print calls, this method writes no marker int before the binder; a null listener
     * is sent as a null binder on code 8.
     */
    public final void setPrinterListener(PrinterListener listener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IPrinter");
            _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
            if (!this.remote.transact(8, _data, _reply, 0) && PrinterStub.RESULT_OK == 0) {
            }
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

}
