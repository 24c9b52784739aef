/*
 * Carries one named service call with its action, optional AppInfo payload and extras, and sends
 * it over binder once the base ServiceRequest hands it a service. invokeService packs the
 * arguments into a parcel and attaches a new ServiceCallbackStub. That stub later receives the
 * response or events and routes them back through this request. When the service is not a
 * BPaaSService, the callback holder is told at once that the request is done.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import app.parcel.AppInfo;

import bpaasservice.BPaaSService;
import bpaasservice.BPaaSServiceProxy;
import bpaasservice.CallbackHolder;

import app.core.RequestHandler;

import logging.AppLog;

import servicerequest.ServiceRequest;

import app.compose.StreamConnection;

/**
 * 服务调用请求
 */
public final class ServiceCallRequest
  extends ServiceRequest
{
  public ServiceCallRequest(String serviceName, String action, AppInfo payload, Bundle extras, RequestHandler requestHandler, StreamConnection connection)
  {
    super(requestHandler, connection);
    this.serviceName = serviceName;
    this.action = action;
    this.extras = extras;
    this.payload = payload;
  }
  
  @Override
  public final void invokeService(IInterface service, CallbackHolder callback)
    throws RemoteException
  {
    if ((service instanceof BPaaSService))
    {
      // Counts each attempt that reaches a BPaaS service; the start time lets the stub log how
      // long the reply took.
      this.callCount += 1;
      long startTime = SystemClock.elapsedRealtime();
      BPaaSService bpaasService = (BPaaSService)service;
      String serviceName = this.serviceName;
      String action = this.action;
      ServiceCallbackStub stub = new ServiceCallbackStub(this, startTime, callback);
      // The cast requires the service object to be a BPaaSServiceProxy, whose remote binder
      // carries the raw transaction.
      BPaaSServiceProxy proxy = (BPaaSServiceProxy)bpaasService;
      Parcel request = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        request.writeInterfaceToken("com.alipay.iot.bpaas.api.IBPaaSService2");
        request.writeString(serviceName);
        request.writeString(action);
        // Each optional value is preceded by a presence flag, 1 followed by its contents or 0
        // alone, with payload before extras; the receiving side must read them in this order.
        if (this.payload != null)
        {
          request.writeInt(1);
          this.payload.writeToParcel(request, 0);
        }
        else
        {
          request.writeInt(0);
        }
        if (this.extras != null)
        {
          request.writeInt(1);
          this.extras.writeToParcel(request, 0);
        }
        else
        {
          request.writeInt(0);
        }
        // The stub is sent as a strong binder so the remote side can call back with the result
        // after transact returns.
        request.writeStrongBinder(stub);
        // Code 2 with flags 0 is a blocking call, and readException rethrows any failure the
        // remote side reported.
        proxy.remote.transact(2, request, reply, 0);
        reply.readException();
      }
      finally
      {
        // Both parcels come from Parcel.obtain and are recycled even when writing or the
        // transaction throws.
        reply.recycle();
        request.recycle();
      }
      return;
    }
    AppLog.warn("IpcFeature", "invalid service:" + service);
    // No stub was sent on this path, so nothing else would report completion; a null callback is
    // allowed.
    if (callback != null) {
      callback.onRequestDone(this);
    }
  }
  
  public final String action;
  public int callCount;
  public final Bundle extras;
  public final AppInfo payload;
  public final String serviceName;
}
