/*
 * Binder callback that the remote side invokes when an init call ends. Transaction 1 reports
 * success and 2 reports failure. Each logs elapsed time, tells the CallbackHolder the request is
 * done and delivers an IpcResponse to the owning InitRequest.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;

import requests.IpcResponse;
import requests.ServiceRequest;

import bpaasservice.CallbackHolder;

import logging.AppLog;

public final class InitCallbackStub extends Binder implements IInterface
{
	public final InitRequest owner;
	public final long startTime;
	public final CallbackHolder callback;

	public InitCallbackStub(InitRequest initRequest, long startTime, CallbackHolder callbackHolder)
	{
		super();
		this.owner = initRequest;
		this.startTime = startTime;
		this.callback = callbackHolder;
		// attachInterface makes queryLocalInterface return this stub to a caller in the same
		// process.
		this.attachInterface(this, "com.alipay.iot.bpaas.api.service.IInitCallback");
	}

	@Override
	public final IBinder asBinder()
	{
		return this;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		throws RemoteException
	{
		final ServiceRequest task = this.owner;
		final CallbackHolder callback = this.callback;
		final long startedAt = this.startTime;
		switch (code)
		{
		case 1598968902:
		{
			reply.writeString("com.alipay.iot.bpaas.api.service.IInitCallback");
			return true;
		}
		case 2:
		{
			// enforceInterface rejects a parcel with another token; subCode and message are then
			// read in the order the sender wrote them.
			data.enforceInterface("com.alipay.iot.bpaas.api.service.IInitCallback");
			final String s = data.readString();
			final String message = data.readString();
			final long elapsedRealtime = SystemClock.elapsedRealtime();
			final StringBuilder concatToBuilder5 = AdapterHelpers.concatToBuilder5("init onFail subCode=", s, ",message=", message, ", use time=");
			// Same clock as startTime, e.g. started at 5000 ms, failed at 5320 ms gives use
			// time=320.
			concatToBuilder5.append(elapsedRealtime - startedAt);
			AppLog.error("IpcFeature", concatToBuilder5.toString());
			if (callback != null) {
				callback.onRequestDone(task);
			}
			final IpcResponse response = new IpcResponse(0);
			// Fixed code 1001 with the subCode as message; the message text only reaches the log.
			response.success = false;
			response.code = 1001;
			response.message = s;
			task.deliver(response);
			return true;
		}
		case 1:
		{
			data.enforceInterface("com.alipay.iot.bpaas.api.service.IInitCallback");
			final long elapsedRealtime2 = SystemClock.elapsedRealtime();
			AppLog.info("IpcFeature", "init onSuccess, use time:" + (elapsedRealtime2 - startedAt));
			if (callback != null) {
				callback.onRequestDone(task);
			}
			final IpcResponse response2 = new IpcResponse(0);
			response2.success = true;
			response2.data = null;
			task.deliver(response2);
			return true;
		}
		default:
		{
			return super.onTransact(code, data, reply, flags);
		}
		}
	}
}
