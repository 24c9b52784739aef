/*
 * Client side of the scanner binder interface. startScan sends a listener binder under code 1, and
 * the remote side can report back through that listener's stub.
 */
package com.welvovan.cloudpos.aidl.scan;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AidlScannerProxy
  implements AidlScanner
{
  public IBinder remote;
  
  public final IBinder asBinder()
  {
    return this.remote;
  }
  
  public final void startScan(AidlScannerListener listener)
    throws RemoteException
  {
    // listener must be non-null, since asBinder is called on it directly. A null throws
    // NullPointerException before any transaction, and the finally block still recycles both
    // parcels.
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.welvovan.cloudpos.aidl.scan.AidlScanner");
      // Fixed ints 0 and then 10 precede the listener binder in the parcel.
      data.writeInt(0);
      data.writeInt(10);
      data.writeStrongBinder(listener.asBinder());
      IBinder binder = this.remote;
      binder.transact(1, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
