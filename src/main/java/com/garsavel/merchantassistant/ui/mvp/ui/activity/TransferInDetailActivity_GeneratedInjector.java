/*
 * Hilt-style entry point declaring one injection method for TransferInDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface TransferInDetailActivity_GeneratedInjector {
  void injectTransferInDetailActivity(TransferInDetailActivity transferInDetailActivity);
}
