/*
 * Client side of the printer binder interface. Each method writes the interface token and any
 * arguments, calls transact synchronously under a fixed code, checks the reply for a remote
 * exception, reads any result, and then recycles both parcels. The codes used are getStatus 1,
 * isReady 2, registerListener 3, printBitmap 5 and printText 6, and the remote side must read
 * arguments in exactly the order they are written here.
 */
package com.welvovan.cloudpos.aidl.printer;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AidlPrinterProxy
        implements AidlPrinter {
    /**
     * Must be set before any call, as a caller wrapping a printer binder would do; each method
     * dereferences it.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Returns the int that the remote side wrote after its no-exception marker.
     */
    public final int getStatus() {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        IBinder binder = this.remote;
        try {
            _data.writeInterfaceToken("com.welvovan.cloudpos.aidl.printer.AidlPrinter");
            binder.transact(1, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } catch (RemoteException e) {
            // Rethrown unchecked, since this method declares no checked exceptions
            throw sneakyThrow(e);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final boolean isReady()
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.welvovan.cloudpos.aidl.printer.AidlPrinter");
            this.remote.transact(2, _data, _reply, 0);
            _reply.readException();
            // Any nonzero int means ready; for example, 1 gives true and 0 gives false.
            return _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final void printBitmap(Bitmap bitmap)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.welvovan.cloudpos.aidl.printer.AidlPrinter");
            // A fixed int 0 always comes first, then a presence flag: 1 followed by the bitmap's
            // own parcel data, or 0 alone. A null bitmap therefore sends 0, 0.
            _data.writeInt(0);
            if (bitmap != null) {
                _data.writeInt(1);
                bitmap.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            this.remote.transact(5, _data, _reply, 0);
            _reply.readException();
            return;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final void printText(String text)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.welvovan.cloudpos.aidl.printer.AidlPrinter");
            // Two fixed ints of 50 each precede the text, so the remote side reads two ints before
            // the string.
            data.writeInt(50);
            data.writeInt(50);
            data.writeString(text);
            this.remote.transact(6, data, reply, 0);
            reply.readException();
            return;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void registerListener(AidlPrinterListener listener)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.welvovan.cloudpos.aidl.printer.AidlPrinter");
            // A null listener is sent as a null binder. Otherwise the listener's binder itself is
            // sent, which for an AidlPrinterListenerStub is the object the remote side will call
            // back into.
            IBinder listenerBinder = listener != null ? listener.asBinder() : null;
            data.writeStrongBinder(listenerBinder);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            return;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, so the compiler asks for no throws
     * clause. The cast is erased, so the original RemoteException propagates unchanged. The return
     * type only lets callers write throw, which marks the line as ending the method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
