/*
 * Declares the single method the activity component uses to inject a TransferRequestListActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest;

public interface TransferRequestListActivity_GeneratedInjector {
    void injectTransferRequestListActivity(TransferRequestListActivity transferRequestListActivity);
}
