/*
 * Provider for TransferOutPresenter: create wraps a model provider, and each get call constructs a
 * fresh presenter from that provider's current model.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.TransferOutModel;
import javax.inject.Provider;

public final class TransferOutPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private TransferOutPresenter_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public TransferOutPresenter get() {
    // Casting the raw provider's result fails at runtime if it does not supply a TransferOutModel.
    return newInstance((TransferOutModel) modelProvider.get());
  }

  public static TransferOutPresenter_Factory create(Provider modelProvider) {
    return new TransferOutPresenter_Factory(modelProvider);
  }

  public static TransferOutPresenter newInstance(TransferOutModel model) {
    return new TransferOutPresenter(model);
  }
}
