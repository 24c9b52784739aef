package com.newland.pospp.openapi.manager;

import android.app.Application;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK manager interface INewlandBasicManager: basic device service.
 */
public interface INewlandBasicManager extends ServiceManager {

    void initCrashReport(Application application);

    void getDeviceInfo(INewlandDeviceInfoCallback callback);
}
