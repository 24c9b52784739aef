/*
 * Hilt-style entry point declaring one injection method for TransferOutDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface TransferOutDetailActivity_GeneratedInjector {
  void injectTransferOutDetailActivity(TransferOutDetailActivity transferOutDetailActivity);
}
