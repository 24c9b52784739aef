package com.garsavel.merchantassistant.net.ktExt;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import kotlin.jvm.functions.Function0;

/**
 * Defers one HttpResult extraction until invoked: selector 0 extracts a list, 1 the data, and
 * anything else a single item.
 */
public final  class HttpResultThunk implements Function0 {
  public final  int selector;
  public final HttpResult result;

  public HttpResultThunk(HttpResult result, int selector) {
    this.selector = selector;
    this.result = result;
  }

  @Override
  public final Object invoke() {
    switch (selector){
      case 0: return HttpKtExtKt.extractList(result);
      case 1: return  HttpKtExtKt.extractData(result);
      // Negative selectors also land here.
      default:return  HttpKtExtKt.extractSingleData(result);
    }
  }
}
