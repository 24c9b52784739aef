package com.newland.pospp.openapi.manager;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK callback INewlandPrintCallback: print job done.
 */
public interface INewlandPrintCallback extends ICallback {

    void onSuccess();
}
