/*
 * Client proxy that turns each printer command into a synchronous binder transaction on remote.
 * Each method obtains a request parcel and a reply parcel, writes the interface token and then the
 * arguments in the order the service reads them, and transacts with flags 0, so the caller blocks
 * until the service replies. It then rethrows any exception the service reported and recycles both
 * parcels in finally. remote must be assigned before any call, and only initPrinter reads a value
 * back.
 */
package com.galvedex.printer;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;


public final class PrinterServiceProxy implements NeoPrinterService {
   public IBinder remote;

   /**
    * Sends value and the listener's binder; unlike initPrinter, listener must not be null, because
    * asBinder is called on it unconditionally.
    */
   public final void startPrint(int value, PrinterCallbackStub listener) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         // The token must match the service's descriptor, or the service rejects the call when it
         // checks the interface.
         data.writeInterfaceToken("com.galvedex.printer.INeoPrinterService");
         data.writeInt(value);
         data.writeStrongBinder(listener.asBinder());
         if (!this.remote.transact(28, data, reply, 0)) {
            int flag = NeoPrinterServiceStub.FLAG_NONE;
         }
         // Turns an exception written by the service into one thrown here, before any reply data
         // is read.
         reply.readException();
      } finally {
         // Recycling in finally returns both pooled parcels even when transact or readException
         // throws.
         reply.recycle();
         data.recycle();
      }

   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   /**
    * Writes value followed by a fixed 0, and the service reads both ints in that order.
    */
   public final void feedPaper(int value) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.galvedex.printer.INeoPrinterService");
         data.writeInt(value);
         data.writeInt(0);
         if (!this.remote.transact(26, data, reply, 0)) {
            int flag = NeoPrinterServiceStub.FLAG_NONE;
         }
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * Returns the int the service writes after its exception header; for example, PrinterHelper
    * stores this value as status.
    */
   public final int initPrinter(String packageName, PrinterCallbackStub listener) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken("com.galvedex.printer.INeoPrinterService");
         data.writeString(packageName);
         // A null listener is sent as a null binder instead of failing, so initialisation can go
         // ahead without callbacks.
         if (listener != null) {
            IBinder binder = listener.asBinder();
            data.writeStrongBinder(binder);
         } else {
            data.writeStrongBinder((IBinder)null);
         }

         if (!this.remote.transact(1, data, reply, 0)) {
            int flag = NeoPrinterServiceStub.FLAG_NONE;
         }
         reply.readException();
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   /**
    * Passes two ints, first and then second, with no other fields.
    */
   public final void setPrintParam(int first, int second) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.galvedex.printer.INeoPrinterService");
         data.writeInt(first);
         data.writeInt(second);
         if (!this.remote.transact(36, data, reply, 0)) {
            int flag = NeoPrinterServiceStub.FLAG_NONE;
         }
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * The parcel order is value, text, a fixed 4, then a null binder, so no callback is registered
    * for this call.
    */
   public final void printText(int value, String text) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.galvedex.printer.INeoPrinterService");
         data.writeInt(value);
         data.writeString(text);
         data.writeInt(4);
         data.writeStrongBinder((IBinder)null);
         if (!this.remote.transact(81, data, reply, 0)) {
            int flag = NeoPrinterServiceStub.FLAG_NONE;
         }
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * A null bitmap throws NullPointerException at writeToParcel, and the request is never sent.
    */
   public final void printBitmap(int value, Bitmap bitmap) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.galvedex.printer.INeoPrinterService");
         data.writeInt(value);
         // The 1 is the non-null marker that comes before a parcelable written inline in
         // AIDL-style parcels.
         data.writeInt(1);
         bitmap.writeToParcel(data, 0);
         data.writeStrongBinder((IBinder)null);
         if (!this.remote.transact(71, data, reply, 0)) {
            int flag = NeoPrinterServiceStub.FLAG_NONE;
         }
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * Uses the same layout as printText, with a fixed 1 in place of the 4.
    */
   public final void printLine(int value, String text) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.galvedex.printer.INeoPrinterService");
         data.writeInt(value);
         data.writeString(text);
         data.writeInt(1);
         data.writeStrongBinder((IBinder)null);
         if (!this.remote.transact(88, data, reply, 0)) {
            int flag = NeoPrinterServiceStub.FLAG_NONE;
         }
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * Arguments go out as value, text, position, so text comes before position even though position
    * comes first in the signature.
    */
   public final void printTextAt(int value, int position, String text) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.galvedex.printer.INeoPrinterService");
         data.writeInt(value);
         data.writeString(text);
         data.writeInt(position);
         data.writeStrongBinder((IBinder)null);
         if (!this.remote.transact(58, data, reply, 0)) {
            int flag = NeoPrinterServiceStub.FLAG_NONE;
         }
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * Writes value and then a fixed 2.
    */
   public final void setAlignment(int value) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.galvedex.printer.INeoPrinterService");
         data.writeInt(value);
         data.writeInt(2);
         if (!this.remote.transact(84, data, reply, 0)) {
            int flag = NeoPrinterServiceStub.FLAG_NONE;
         }
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * Uses the same two-int layout as setPrintParam, sent with a different transaction code.
    */
   public final void setLineSpacing(int first, int second) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.galvedex.printer.INeoPrinterService");
         data.writeInt(first);
         data.writeInt(second);
         if (!this.remote.transact(62, data, reply, 0)) {
            int flag = NeoPrinterServiceStub.FLAG_NONE;
         }
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }
}
