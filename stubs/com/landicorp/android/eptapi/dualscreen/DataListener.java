package com.landicorp.android.eptapi.dualscreen;

/**
 * Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): receives the data the other screen sends
 * under a registered id.
 */
public interface DataListener {

    void onReceive(byte[] bytes);
}
