/*
 * ServiceRequest that runs one of two calls against the remote service, chosen by mode. Mode 0,
 * from the PrinterCommands constructor, makes a synchronous call with the commands' Bundle and
 * delivers the reply at once. Mode 1, from the Bundle constructor, sends an init transaction
 * carrying an InitCallbackStub, and the result arrives later through that stub. In both modes, an
 * interface that is not a BPaaSService is only marked done through the CallbackHolder, with
 * nothing delivered.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import app.remote.ServiceHandler;

import ipc.IpcUtil;

import app.device.Adapter;

import app.printer.PrinterCommands;

import requests.IpcResponse;
import requests.ServiceRequest;

import bpaasservice.BPaaSService;
import bpaasservice.BPaaSServiceProxy;
import bpaasservice.CallbackHolder;

import logging.AppLog;

public final class InitRequest extends ServiceRequest
{
	/**
	 * A Bundle in mode 1 and PrinterCommands in mode 0.
	 */
	public final Object payload;
	public final int mode;

	public InitRequest(Bundle bundle, long elapsedRealtime, Handler handler, ServiceHandler callback)
	{
		super(handler, callback);
		payload = bundle;
		mode = 1;
		super.setTime(elapsedRealtime);
	}

	public InitRequest(PrinterCommands printerCommands, Handler handler, Adapter adapter)
	{
		super(handler, adapter);
		payload = printerCommands;
		mode = 0;
	}

	@Override
	public final void execute(IInterface iInterface, CallbackHolder callbackHolder)
		throws RemoteException
	{
		switch (this.mode)
		{
		case 0:
			if (iInterface instanceof BPaaSService)
			{
				long startTime = SystemClock.elapsedRealtime();

				// When shouldConnect() is false the call is skipped and a failure with code 1001
				// is delivered instead.
				if (!IpcUtil.shouldConnect())
				{
					if (callbackHolder != null)
					{
						callbackHolder.onRequestDone(this);
					}

					IpcResponse result = new IpcResponse(0);
					result.success = false;
					result.code = 1001;
					result.message = "bpaas app not support version";
					this.deliver(result);
				}
				else
				{
					PrinterCommands commands = (PrinterCommands) payload;
					Bundle replyBundle;
					// Null commands send nothing and deliver success with null data.
					if (commands != null)
					{
						BPaaSService service = (BPaaSService) iInterface;
						Bundle data = (Bundle) commands.data;
						replyBundle = ((BPaaSServiceProxy) service).call(data);
					}
					else
					{
						replyBundle = null;
					}

					long elapsedRealtime = SystemClock.elapsedRealtime();
					AppLog.info("IpcFeature", "call onSuccess, use time:" + (elapsedRealtime - startTime));
					// On every delivering path, onRequestDone runs before deliver.
					if (callbackHolder != null)
					{
						callbackHolder.onRequestDone(this);
					}

					IpcResponse response = new IpcResponse(0);
					response.success = true;
					response.data = replyBundle;
					this.deliver(response);
				}
			}
			else
			{
				AppLog.warn("IpcFeature", "invalid service:" + iInterface);
				if (callbackHolder != null)
				{
					callbackHolder.onRequestDone(this);
				}
			}
			return;
		default:
			if (iInterface instanceof BPaaSService)
			{
				long startTime = SystemClock.elapsedRealtime();
				BPaaSService service = (BPaaSService) iInterface;
				Bundle bundle = (Bundle)payload;

				InitCallbackStub stub = new InitCallbackStub(this, startTime, callbackHolder);
				BPaaSServiceProxy proxy = (BPaaSServiceProxy) service;

				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					// Layout: interface token, an int flag (1 = bundle follows, 0 = none), the
					// bundle, then the stub's binder; the receiver reads fields in this order.
					data.writeInterfaceToken("com.alipay.iot.bpaas.api.IBPaaSService2");
					if (bundle != null)
					{
						data.writeInt(1);
						bundle.writeToParcel(data, 0);
					}
					else
					{
						data.writeInt(0);
					}

					data.writeStrongBinder(stub);
					// Flags 0 makes this a two-way call that blocks until the remote replies;
					// readException rethrows any exception the remote wrote into reply.
					proxy.remote.transact(1, data, reply, 0);
					reply.readException();
				}
				finally
				{
					// Both parcels are recycled even when transact throws.
					reply.recycle();
					data.recycle();
				}
			}
			else
			{
				AppLog.warn("IpcFeature", "invalid service:" + iInterface);
				if (callbackHolder != null)
				{
					callbackHolder.onRequestDone(this);
				}
			}
			return;
		}
	}
}
