/*
 * Declares the single method the activity component uses to inject a TransferRequestDetailAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail;

public interface TransferRequestDetailAty_GeneratedInjector {
    void injectTransferRequestDetailAty(TransferRequestDetailAty transferRequestDetailAty);
}
