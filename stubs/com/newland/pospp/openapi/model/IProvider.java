package com.newland.pospp.openapi.model;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK provider type: what supplied a service manager.
 */
public interface IProvider {
}
