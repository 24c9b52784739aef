/*
 * Supplies TransferOutContract.Model by taking a TransferOutModel from modelProvider on each get()
 * and passing it through TransferOutModule, which returns it as the contract type. create
 * constructs the factory since the constructor is private, and the static provide method runs the
 * step directly.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import javax.inject.Provider;

import com.garsavel.merchantassistant.ui.mvp.contract.TransferOutContract;
import com.garsavel.merchantassistant.ui.mvp.model.TransferOutModel;

import dagger.internal.Preconditions;

public final class TransferOutModule_ProvideTransferOutModelFactory
    implements Provider<TransferOutContract.Model> {
  private final TransferOutModule module;

  private final Provider<TransferOutModel> modelProvider;

  private TransferOutModule_ProvideTransferOutModelFactory(
      TransferOutModule module, Provider<TransferOutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TransferOutContract.Model get() {
    return provideTransferOutModel(module, modelProvider.get());
  }

  public static TransferOutModule_ProvideTransferOutModelFactory create(
      TransferOutModule module, Provider<TransferOutModel> modelProvider) {
    return new TransferOutModule_ProvideTransferOutModelFactory(module, modelProvider);
  }

  public static TransferOutContract.Model provideTransferOutModel(
      TransferOutModule instance, TransferOutModel model) {
    TransferOutContract.Model provided = instance.provideTransferOutModel(model);
    // A null from the module stops here with NullPointerException.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
