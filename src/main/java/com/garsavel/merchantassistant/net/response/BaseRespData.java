/*
 * Adds a typed Data payload to the BaseResp status fields, with T chosen where the type is used.
 */
package com.garsavel.merchantassistant.net.response;

/**
 * @描述: 统一的返回结构
 */

public class BaseRespData<T> extends BaseResp {

  private T Data;

  public T getData() {
    return Data;
  }

  public void setData(T data) {
    Data = data;
  }
}
