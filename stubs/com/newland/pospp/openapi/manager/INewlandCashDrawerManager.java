package com.newland.pospp.openapi.manager;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK manager interface INewlandCashDrawerManager: cash drawer.
 */
public interface INewlandCashDrawerManager extends ServiceManager {

    void openDrawer(INewlandOpenDrawerCallback callback);

    void openDrawer(long delay, INewlandOpenDrawerCallback callback);

    void openDrawer(int voltage, long delay, INewlandOpenDrawerCallback callback);
}
