/*
 * Hilt-style entry point declaring one injection method for TransferOutActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface TransferOutActivity_GeneratedInjector {
  void injectTransferOutActivity(TransferOutActivity transferOutActivity);
}
