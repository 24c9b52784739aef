package com.landicorp.android.eptapi.dualscreen;

/**
 * Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): told how connecting to the dual-screen
 * manager service ended.
 */
public interface DSMConnectListener {

    void onReady(DualScreenManager manager);

    void onError();

    void onDisconnect();
}
