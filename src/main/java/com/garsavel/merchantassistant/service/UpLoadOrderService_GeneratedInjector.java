/*
 * Declares the call that sets UpLoadOrderService's injected fields.
 */
package com.garsavel.merchantassistant.service;

public interface UpLoadOrderService_GeneratedInjector {
  void injectUpLoadOrderService(UpLoadOrderService upLoadOrderService);
}
