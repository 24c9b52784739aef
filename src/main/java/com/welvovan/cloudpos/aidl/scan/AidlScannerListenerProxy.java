package com.welvovan.cloudpos.aidl.scan;

import android.os.IBinder;

/**
 * Wraps a remote scanner-listener binder; asBinder returns it unchanged.
 */
public final class AidlScannerListenerProxy
  implements AidlScannerListener
{
  public IBinder remote;
  
  public final IBinder asBinder()
  {
    return this.remote;
  }
}
