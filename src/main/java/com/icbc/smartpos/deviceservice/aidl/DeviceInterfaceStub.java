/*
 * Abstract Binder base for the device interface that defines only RESULT_OK, equal to 0.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Binder;

public abstract class DeviceInterfaceStub extends Binder implements DeviceInterface {

    public static final int RESULT_OK = 0;

}
