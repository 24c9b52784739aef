package event;

import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;
import com.alipay.iot.bpaas.api.service.impl.BPaaSApiImpl;

import requests.ConnectionListener;

/**
 * Stand-in for the Alipay IoT BPaaS SDK's channel listener of the API (the SDK is not served here). No BPaaS service
 * runs on this machine, so a channel never connects and there is nothing to hand on.
 */
public class ChannelListener implements ConnectionListener {
    public final BPaaSApiImpl api;

    public ChannelListener(BPaaSApiImpl api) {
        this.api = api;
    }

    @Override
    public void onConnected(BPaaSIpcChannel channel) {
    }

    @Override
    public void onDisconnected() {
    }
}
