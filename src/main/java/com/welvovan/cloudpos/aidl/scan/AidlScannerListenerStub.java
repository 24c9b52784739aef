/*
 * Receiving side of the scanner-listener binder interface. Subclasses implement the three
 * callbacks. onTransact answers descriptor queries and then switches on the codes that
 * AidlScannerListenerProxy sends, reading arguments in the proxy's write order. asInterface
 * returns the local object for a same-process binder, and a new proxy otherwise.
 */
package com.welvovan.cloudpos.aidl.scan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AidlScannerListenerStub
  extends Binder
  implements AidlScannerListener
{
  private static final String DESCRIPTOR = "com.welvovan.cloudpos.aidl.scan.AidlScannerListener";
  /**
   * Numbered in the reverse order of the printer listener: onScanResult is 1, onFinish 2 and
   * onError 3. The proxy's send calls depend on these exact values.
   */
  static final int TRANSACTION_onError = 3;
  static final int TRANSACTION_onFinish = 2;
  static final int TRANSACTION_onScanResult = 1;
  
  /**
   * A null binder gives null. A local AidlScannerListener is returned directly, so its calls skip
   * parceling. Any other binder gets a new proxy on each call.
   */
  public static AidlScannerListener asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface("com.welvovan.cloudpos.aidl.scan.AidlScannerListener");
    if ((localInterface != null) && ((localInterface instanceof AidlScannerListener))) {
      return (AidlScannerListener)localInterface;
    }
    AidlScannerListenerProxy proxy = new AidlScannerListenerProxy();
    proxy.remote = binder;
    return proxy;
  }
  
  public IBinder asBinder()
  {
    return this;
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled;
    // 1598968902 is the interface descriptor transaction
    if (code != 1598968902) {
      switch (code)
      {
      // Codes outside 1 to 3 go to Binder's own handling, and its result is returned unchanged.
      default: 
        handled = super.onTransact(code, data, reply, flags);
        break;
      case 3: 
        // Each case first checks the caller's interface token and throws SecurityException on a
        // mismatch, before it reads anything.
        data.enforceInterface("com.welvovan.cloudpos.aidl.scan.AidlScannerListener");
        // The int is read before the string, matching the order in which the proxy's onError
        // writes them.
        onError(data.readInt(), data.readString());
        // Without this marker, the proxy's readException would misread the reply.
        reply.writeNoException();
        handled = true;
        break;
      case 2: 
        data.enforceInterface("com.welvovan.cloudpos.aidl.scan.AidlScannerListener");
        onFinish();
        reply.writeNoException();
        handled = true;
        break;
      case 1: 
        data.enforceInterface("com.welvovan.cloudpos.aidl.scan.AidlScannerListener");
        onScanResult(data.createStringArray());
        reply.writeNoException();
        handled = true;
      }
    } else {
      reply.writeString("com.welvovan.cloudpos.aidl.scan.AidlScannerListener");
      handled = true;
    }
    return handled;
  }
}
