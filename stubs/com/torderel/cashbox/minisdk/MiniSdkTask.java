package com.torderel.cashbox.minisdk;

/**
 * Stand-in for the Alipay IoT BPaaS SDK's retry policy (the SDK is not served here): the waits in ms between
 * reconnect attempts. No BPaaS service runs on this machine, so nothing retries.
 */
public class MiniSdkTask {
    public final int[] delays;

    public MiniSdkTask(int[] delays) {
        this.delays = delays;
    }
}
