package com.android.dualscreenmanager.aidl;

import android.os.IInterface;

/**
 * Stand-in for the dual-screen manager SDK AIDL (com.android.dualscreenmanager.aidl): the dual-screen manager service interface
 * (IDualScreenManagerService) as its callers hold it.
 */
public interface BackClickListener extends IInterface {
}
