/*
 * Holds a remote IBinder in a public field and returns it from asBinder; remote must be set before
 * use.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.IBinder;

public final class ServiceBaseProxy implements ServiceBase {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

}
