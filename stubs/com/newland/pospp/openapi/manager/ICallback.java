package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.NewlandError;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK base callback: every result callback can be told
 * of an error.
 */
public interface ICallback {

    void onError(NewlandError error);
}
