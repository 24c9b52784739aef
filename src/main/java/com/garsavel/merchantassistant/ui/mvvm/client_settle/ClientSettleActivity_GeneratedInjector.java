/*
 * Declares the hook through which the Hilt component injects a ClientSettleActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle;

/**
 * Hilt 生成的注入接口。
 */
public interface ClientSettleActivity_GeneratedInjector {
  void injectClientSettleActivity(ClientSettleActivity activity);
}
