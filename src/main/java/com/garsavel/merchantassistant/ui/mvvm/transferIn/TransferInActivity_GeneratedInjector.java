/*
 * Lets Hilt_TransferInActivity.inject pass the activity to its Hilt component for injection.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn;

public interface TransferInActivity_GeneratedInjector {
  void injectTransferInActivity(TransferInActivity transferInActivity);
}
