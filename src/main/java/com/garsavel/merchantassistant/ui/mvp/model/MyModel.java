/*
 * Forwards a user offline call with its four string arguments to the Api in the package-visible
 * api field, which stays unset after construction until it is injected.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;

public class MyModel extends BaseModel {

  Api api;

  public MyModel() {
  }

  public io.reactivex.Observable<String> userOffline(String signId, String deviceType, String signType,
      String tradeId) {
    return api.userOffline(signId, deviceType, signType, tradeId);
  }

}
