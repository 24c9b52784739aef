/*
 * Runnable posted to the channel's main handler that sends one connection event to every non-null
 * listener: kind 0 calls onConnected with the channel, 1 calls onDisconnected, and any other value
 * calls onConnectFailed (notifyFailure posts 2).
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import requests.ConnectionListener;

public final class ChannelNotifier implements Runnable
{
	public final BPaaSIpcChannel channel;
	public final int kind;

	public ChannelNotifier(BPaaSIpcChannel channel, int kind)
	{
		this.kind = kind;
		this.channel = channel;
	}

	@Override
	public final void run()
	{
		switch (this.kind)
		{
		case 0:
			BPaaSIpcChannel current = channel;

			for (ConnectionListener listener : current.listeners)
			{
				if (listener != null)
				{
					listener.onConnected(current);
				}
			}

			return;
		case 1:
			for (ConnectionListener listener : this.channel.listeners)
			{
				if (listener != null)
				{
					listener.onDisconnected();
				}
			}

			return;
		default:
			for (ConnectionListener listener : this.channel.listeners)
			{
				if (listener != null)
				{
					listener.onConnectFailed();
				}
			}

			return;
		}
	}
}
