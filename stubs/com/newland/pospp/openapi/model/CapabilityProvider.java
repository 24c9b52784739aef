package com.newland.pospp.openapi.model;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK capability provider: the app that serves a
 * capability. No provider runs here, so none is ever handed to a caller.
 */
public class CapabilityProvider implements IProvider {
}
