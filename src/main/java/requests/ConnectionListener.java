/*
 * Only the two lifecycle callbacks must be implemented; onConnectFailed defaults to doing nothing.
 */
package requests;

import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;

/**
 * Told when the BPaaS channel connects, disconnects or fails to connect.
 */
public interface ConnectionListener {
    void onConnected(BPaaSIpcChannel channel);

    void onDisconnected();

    default void onConnectFailed() {
    }
}
