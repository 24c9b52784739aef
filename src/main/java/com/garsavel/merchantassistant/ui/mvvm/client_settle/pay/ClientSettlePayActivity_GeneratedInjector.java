/*
 * Declares the hook through which the Hilt component injects a ClientSettlePayActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle.pay;

/**
 * Hilt 生成的注入接口。
 */
public interface ClientSettlePayActivity_GeneratedInjector {
  void injectClientSettlePayActivity(ClientSettlePayActivity activity);
}
