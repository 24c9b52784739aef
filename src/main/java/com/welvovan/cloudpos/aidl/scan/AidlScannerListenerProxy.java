/*
 * Client side of the scanner-listener binder interface. Each callback packs the token and its
 * arguments into a Parcel, and send delivers it synchronously to the wrapped binder.
 */
package com.welvovan.cloudpos.aidl.scan;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wraps a remote scanner-listener binder; asBinder returns it unchanged, and each call is sent
 * to it under the codes that AidlScannerListenerStub reads.
 */
public final class AidlScannerListenerProxy
  implements AidlScannerListener
{
  /**
   * Must be set before any callback is made, as AidlScannerListenerStub.asInterface does.
   */
  public IBinder remote;
  
  public final IBinder asBinder()
  {
    return this.remote;
  }

  public void onError(int errorCode, String message)
  {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.welvovan.cloudpos.aidl.scan.AidlScannerListener");
    data.writeInt(errorCode);
    // The int is written before the string, the same order in which the stub reads them.
    data.writeString(message);
    send(AidlScannerListenerStub.TRANSACTION_onError, data);
  }

  public void onFinish()
  {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.welvovan.cloudpos.aidl.scan.AidlScannerListener");
    send(AidlScannerListenerStub.TRANSACTION_onFinish, data);
  }

  public void onScanResult(String[] results)
  {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.welvovan.cloudpos.aidl.scan.AidlScannerListener");
    // A null array is written as a length of -1, and the stub's createStringArray then yields
    // null.
    data.writeStringArray(results);
    send(AidlScannerListenerStub.TRANSACTION_onScanResult, data);
  }

  /**
   * Blocks until the remote side returns, and rethrows any exception it reported. RemoteException
   * is wrapped unchecked, and the caller's data parcel is recycled here, so it must not be reused
   * afterward.
   */
  private void send(int code, Parcel data)
  {
    Parcel reply = Parcel.obtain();
    try {
      this.remote.transact(code, data, reply, 0);
      reply.readException();
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    } finally {
      reply.recycle();
      data.recycle();
    }
  }
}
