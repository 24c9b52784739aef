/*
 * Receives the remote service's answer to one ServiceCallRequest over binder. onTransact decodes
 * code 1 into a BPaaSResponse and code 2 into an event type, event data and optional extras, then
 * calls onResponse or onEvent on this same object. A response first tells the callback holder that
 * the request finished, then dispatches a replied ServiceEvent through the owning request. Events
 * go to whatever listener the owner has at that moment. Owner, start time and holder are fixed
 * when ServiceCallRequest creates the stub for a single call.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import bpaasservice.CallbackHolder;

import com.alipay.iot.bpaas.api.service.BPaaSResponse;

import logging.AppLog;

import servicecallback.ServiceCallback;

import servicerequest.EventListener;
import servicerequest.ServiceEvent;

public final class ServiceCallbackStub extends Binder implements ServiceCallback
{
  public ServiceCallbackStub(ServiceCallRequest owner, long startTime, CallbackHolder callback)
  {
    super();
    this.owner = owner;
    this.startTime = startTime;
    this.callback = callback;
    attachInterface(this, "com.alipay.iot.bpaas.api.service.IServiceCallback");
  }
  
  @Override
  public final IBinder asBinder()
  {
    return this;
  }
  
  @Override
  public final void onEvent(String eventType, String eventData, Bundle extras)
  {
    // The listener is read from the owner on each event, so one set after the call started still
    // gets later events; with none set, the event is dropped.
    EventListener listener = this.owner.eventListener;
    if (listener != null) {
      listener.onEvent(eventType, eventData, extras);
    }
  }
  
  @Override
  public final void onResponse(BPaaSResponse response)
  {
    // Uses the same clock as the start time taken before the transaction; a start at 1000 ms and a
    // reply at 1250 ms logs 250.
    AppLog.debug("IpcFeature", "send response, use time:" + (SystemClock.elapsedRealtime() - this.startTime));
    ServiceCallRequest request = this.owner;
    // The holder is told the request is done before the response event is dispatched to the
    // request.
    CallbackHolder callbackHolder = this.callback;
    if (callbackHolder != null) {
      callbackHolder.onRequestDone(request);
    }
    ServiceEvent event = new ServiceEvent(0);
    event.replied = true;
    event.response = response;
    request.dispatch(event);
  }
  
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    default: 
      return super.onTransact(code, data, reply, flags);
    // INTERFACE_TRANSACTION
    case 1598968902: 
      reply.writeString("com.alipay.iot.bpaas.api.service.IServiceCallback");
      return true;
    case 1: 
      data.enforceInterface("com.alipay.iot.bpaas.api.service.IServiceCallback");
      BPaaSResponse response;
      // A 0 flag means the remote side sent no response object, so onResponse receives null.
      if (data.readInt() != 0) {
        response = BPaaSResponse.CREATOR.createFromParcel(data);
      } else {
        response = null;
      }
      onResponse(response);
      return true;
    case 2: 
      data.enforceInterface("com.alipay.iot.bpaas.api.service.IServiceCallback");
      String eventType = data.readString();
      String eventData = data.readString();
      Bundle extras;
      if (data.readInt() != 0) {
        extras = Bundle.CREATOR.createFromParcel(data);
      } else {
        extras = null;
      }
      onEvent(eventType, eventData, extras);
      return true;
    }
  }
  
  public final CallbackHolder callback;
  
  public final ServiceCallRequest owner;
  public final long startTime;
}
