package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.DeviceInfo;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK callback INewlandDeviceInfoCallback: device information.
 */
public interface INewlandDeviceInfoCallback extends ICallback {

    void onSuccess(DeviceInfo info);
}
