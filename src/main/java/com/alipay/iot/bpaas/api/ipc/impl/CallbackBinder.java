/*
 * Serves one of three incoming binder interfaces from a single Binder subclass, chosen by which
 * constructor built it. Each constructor sets kind and target together and attaches the matching
 * descriptor, so onTransact can switch on kind and cast target to the type that constructor
 * stored. Kind 0 decodes a Bundle message and, for subscribe messages, posts a log line to the
 * main thread. Kind 1 forwards auth success or failure to an AuthCallback, and any other kind
 * decodes scan callbacks and only logs them. Transaction codes that no branch knows fall through
 * to Binder's own handling.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.zoloz.scan2pay.ZolozScan;

import cashbox.AuthCallback;
import cashboxmodel.ResultInfo;
import logging.AppLog;
import logging.AshmenLog;

public final class CallbackBinder extends Binder implements IInterface
{
  /**
   * Kind 0 stores a Handler on the main looper as target, so work posted from onTransact runs on
   * the main thread rather than on the binder thread that delivered the call.
   */
  public CallbackBinder()
  {
    super();
    this.kind = 0;
    attachInterface(this, "com.alipay.iot.bpaas.api.IReceiver");
    this.target = new Handler(Looper.getMainLooper());
  }
  
  public CallbackBinder(AuthCallback authCallback)
  {
    super();
    this.kind = 1;
    this.target = authCallback;
    attachInterface(this, "com.torderel.cashbox.minisdk.callback.AuthCallback");
  }
  
  /**
   * Kind 2 reaches the default branch of onTransact, which casts target back to ZolozScan.
   */
  public CallbackBinder(ZolozScan scan)
  {
    super();
    this.kind = 2;
    this.target = scan;
    attachInterface(this, "com.alipay.zoloz.scan2pay.service.IScan2PayCallback");
  }
  
  @Override
  public final IBinder asBinder()
  {
    int i = this.kind;
    return this;
  }
  
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Stays true for every code this method decodes itself; only codes passed to Binder.onTransact
    // can change it.
    boolean result = true;
    // kind picks the served interface: 0 = IReceiver, 1 = AuthCallback, other = IScan2PayCallback
    switch (this.kind)
    {
    case 0: 
      switch (code)
      {
      default: 
        result = super.onTransact(code, data, reply, flags);
        break;
      // INTERFACE_TRANSACTION
      case 1598968902: 
        reply.writeString("com.alipay.iot.bpaas.api.IReceiver");
        break;
      case 1: 
        data.enforceInterface("com.alipay.iot.bpaas.api.IReceiver");
        Bundle bundle = null;
        // The sender writes an int flag before the Bundle. A 0 means no Bundle follows, so it
        // stays null, dispatch is skipped, and the no-exception reply is still written below.
        if (data.readInt() != 0) {
          bundle = Bundle.CREATOR.createFromParcel(data);
        }
        AppLog.info("IpcReceiver", "onReceive " + bundle);
        if (bundle != null) {
          // Any failure while decoding or dispatching is logged here instead of thrown, so the
          // caller still gets a no-exception reply.
          try
          {
            // A missing __type__ key reads as 0 before CallType.get maps it; every type except
            // TYPE_SUBSCRIBE is ignored.
            switch (CallType.get(bundle.getInt("__type__", 0)))
            {
            case TYPE_SUBSCRIBE: 
              String topic = bundle.getString("__topic__");
              String payload = bundle.getString("__data__");
              Bundle extra = bundle.getBundle("__extra__");
              // Nothing in this app subscribes to a topic, so the message is only logged.
              ((Handler)this.target).post(() -> AppLog.info("IpcReceiver", "subscribe topic=" + topic + ", data=" + payload + ", extra=" + extra));
              break;
            default: 
              break;
            }
          }
          catch (Throwable e)
          {
            AppLog.error("IpcReceiver", "onReceive error", e);
          }
        }
        reply.writeNoException();
      }
      break;
    case 1: 
      // kind 1 is set only by the constructor that stores an AuthCallback, so this cast
      // matches that constructor.
      AuthCallback callback = (AuthCallback)this.target;
      switch (code)
      {
      default: 
        result = super.onTransact(code, data, reply, flags);
        break;
      case 1598968902: 
        reply.writeString("com.torderel.cashbox.minisdk.callback.AuthCallback");
        break;
      case 1: 
        data.enforceInterface("com.torderel.cashbox.minisdk.callback.AuthCallback");
        callback.onAuthSuccess();
        reply.writeNoException();
        break;
      case 2: 
        data.enforceInterface("com.torderel.cashbox.minisdk.callback.AuthCallback");
        ResultInfo failInfo = null;
        // As in kind 0, a leading 0 flag means no ResultInfo was sent, and onAuthFail then
        // receives null.
        if (data.readInt() != 0) {
          failInfo = ResultInfo.CREATOR.createFromParcel(data);
        }
        callback.onAuthFail(failInfo);
        reply.writeNoException();
      }
      break;
    default: 
      ZolozScan scan = (ZolozScan)this.target;
      switch (code)
      {
      default: 
        result = super.onTransact(code, data, reply, flags);
        break;
      case 1598968902: 
        reply.writeString("com.alipay.zoloz.scan2pay.service.IScan2PayCallback");
        break;
      case 1: 
        data.enforceInterface("com.alipay.zoloz.scan2pay.service.IScan2PayCallback");
        // The string argument is read to move past it in the parcel but is not kept.
        data.readString();
        AshmenLog.debug("Zoloz_Scan", "onResult()...");
        scan.getClass();
        break;
      case 2: 
        data.enforceInterface("com.alipay.zoloz.scan2pay.service.IScan2PayCallback");
        AshmenLog.debug("Zoloz_Scan", "onError()...error:" + data.readString());
        scan.getClass();
        break;
      case 3: 
        data.enforceInterface("com.alipay.zoloz.scan2pay.service.IScan2PayCallback");
        String zcode = data.readString();
        // onErrorV2 carries two strings; only the first is logged, and the second is read and
        // dropped.
        data.readString();
        AshmenLog.debug("Zoloz_Scan", "onErrorV2()...zcode:" + zcode);
        scan.getClass();
        break;
      case 4: 
        data.enforceInterface("com.alipay.zoloz.scan2pay.service.IScan2PayCallback");
        data.readString();
        AshmenLog.debug("Zoloz_Scan", "onSyncResult()...");
        scan.getClass();
        // Among codes 1 to 4, only code 4 writes a reply body: the no-exception header followed by
        // int 0.
        reply.writeNoException();
        reply.writeInt(0);
      }
    }
    return result;
  }
  
  /**
   * Set once by the constructor to 0 for the receiver, 1 for auth or 2 for scan, and never changed
   * afterwards.
   */
  public final int kind;
  /**
   * Holds a Handler, an AuthCallback or a ZolozScan depending on kind; every cast in onTransact
   * relies on that pairing.
   */
  public final Object target;
}
