/*
 * Carries a CustIdSettingActivity and a custId string into three static handlers on that activity:
 * one for a Boolean callback result and two for network success results. callBack ignores kind,
 * while onNext uses kind to decide whether the payload is an HttpResult or a PdaRestfulConfigRsp.
 * The stored custId goes along in every case.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.PdaRestfulConfigRsp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.util.Callback;

public final class CustIdSettingListener implements Callback, OnSuccessListener {
  public final int kind;
  public final CustIdSettingActivity activity;
  public final String custId;

  public CustIdSettingListener(CustIdSettingActivity activity, String custId, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.custId = custId;
  }

  @Override
  public void callBack(Object data) {
    String id = this.custId;
    // A null data passes the cast and reaches the handler as a null Boolean.
    Boolean flag = (Boolean) data;
    CustIdSettingActivity.onCustIdCallback(this.activity, id, flag);
  }

  @Override
  public void onNext(Object o) {
    // Only kind 1 treats the payload as an HttpResult. Every other value, including 0, reads it as
    // a PdaRestfulConfigRsp, and a payload of the wrong type throws ClassCastException.
    switch (kind) {
      case 1: {
        String id = this.custId;
        HttpResult result = (HttpResult) o;
        CustIdSettingActivity.onCustIdHttpResult(this.activity, id, result);
        break;
      }
      default: {
        String id = this.custId;
        PdaRestfulConfigRsp rsp = (PdaRestfulConfigRsp) o;
        CustIdSettingActivity.onCustIdConfigLoaded(this.activity, id, rsp);
        break;
      }
    }
  }
}
