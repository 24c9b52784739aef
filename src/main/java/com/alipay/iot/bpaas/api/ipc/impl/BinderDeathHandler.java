package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.IBinder;
import android.util.Log;

import logging.AppLog;
import app.util3.FenrerenManager;

/**
 * kind selects the target type. With 0 the target is a BPaaSIpcChannel. Any other value treats it
 * as a FenrerenManager, which rebinds via destroy then init.
 */
public final class BinderDeathHandler implements IBinder.DeathRecipient
{
	public final Object target;
	public final int kind;

	public BinderDeathHandler(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void binderDied()
	{
		switch (this.kind)
		{
		case 0:
			AppLog.info("BPaaSIpcChannel", "binderDied");
			// Only a channel that still holds a service is torn down, so a death after disconnect
			// posts no second onDisconnected.
			if (((BPaaSIpcChannel) target).service != null)
			{
				BPaaSIpcChannel.disconnect(((BPaaSIpcChannel) target));
				((BPaaSIpcChannel) target).mainHandler.post(new ChannelNotifier((BPaaSIpcChannel) target, 1));
			}
			return;
		}

	    Log.e("Fenreren_SDK","binderDied!restart bind Service!");
        FenrerenManager fenrerenManager = (FenrerenManager)target;
        fenrerenManager.destroy();
        fenrerenManager.init(fenrerenManager.context,fenrerenManager.callback);
	    return;


	}

}
