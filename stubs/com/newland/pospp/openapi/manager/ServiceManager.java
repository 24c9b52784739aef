package com.newland.pospp.openapi.manager;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK service manager type.
 */
public interface ServiceManager {

    ServiceManagerType type();
}
