package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.Payment;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK callback INewlandTransactionCallback: payment result.
 */
public interface INewlandTransactionCallback extends ICallback {

    void onSuccess(Payment payment);
}
