/*
 * Holds a remote IBinder in a public field and returns it from asBinder, so callers must assign
 * remote before using the proxy.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.IBinder;

public final class DeviceInterfaceProxy implements DeviceInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

}
