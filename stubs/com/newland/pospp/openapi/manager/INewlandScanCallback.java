package com.newland.pospp.openapi.manager;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK callback INewlandScanCallback: scanned content.
 */
public interface INewlandScanCallback extends ICallback {

    void onSuccess(String content);
}
