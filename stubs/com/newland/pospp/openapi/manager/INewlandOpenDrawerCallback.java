package com.newland.pospp.openapi.manager;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK callback INewlandOpenDrawerCallback: cash drawer opened.
 */
public interface INewlandOpenDrawerCallback extends ICallback {

    void onSuccess();
}
