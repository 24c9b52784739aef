package com.newland.pospp.openapi.manager;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK callback INewlandAuthorizedManagerListener: authorisation code.
 */
public interface INewlandAuthorizedManagerListener extends ICallback {

    void onSuccess(String authCode);
}
