package com.jalsafen.pay.service;

/**
 * Single-method callback that receives an untyped result object.
 */
public interface VipCallBack {

    void onSuccess(Object object);

}
