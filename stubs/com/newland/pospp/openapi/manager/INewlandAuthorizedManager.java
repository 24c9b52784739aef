package com.newland.pospp.openapi.manager;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK manager interface INewlandAuthorizedManager: authorisation service.
 */
public interface INewlandAuthorizedManager extends ServiceManager {

    void getAuthorizationCode(INewlandAuthorizedManagerListener listener);
}
