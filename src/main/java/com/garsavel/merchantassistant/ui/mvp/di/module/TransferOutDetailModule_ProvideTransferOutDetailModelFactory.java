package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.TransferOutDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.TransferOutDetailModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferOutDetailModule_ProvideTransferOutDetailModelFactory implements Provider {
  private final TransferOutDetailModule module;

  private final Provider modelProvider;

  /**
   * Private, so instances come only through create.
   */
  private TransferOutDetailModule_ProvideTransferOutDetailModelFactory(
      TransferOutDetailModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TransferOutDetailContract.Model get() {
    // Calls modelProvider on every get. A result that is not a TransferOutDetailModel throws
    // ClassCastException here, not at create.
    return provideTransferOutDetailModel(module, (TransferOutDetailModel) modelProvider.get());
  }

  public static TransferOutDetailModule_ProvideTransferOutDetailModelFactory create(
      TransferOutDetailModule module, Provider modelProvider) {
    return new TransferOutDetailModule_ProvideTransferOutDetailModelFactory(
        module, modelProvider);
  }

  /**
   * Static, so the module method can run without building a factory.
   */
  public static TransferOutDetailContract.Model provideTransferOutDetailModel(
      TransferOutDetailModule instance, TransferOutDetailModel model) {
    TransferOutDetailContract.Model provided = instance.provideTransferOutDetailModel(model);
    // rejects a null result
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
