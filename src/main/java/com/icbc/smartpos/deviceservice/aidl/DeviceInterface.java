/*
 * Marker Binder interface for the device service; it declares no methods beyond asBinder from
 * IInterface.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.IInterface;

public interface DeviceInterface extends IInterface {

}
