package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.TransferOutDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.TransferOutDetailModel;

import oc.k_2;

import zf.d_2;

public final class TransferOutDetailModule_ProvideTransferOutDetailModelFactory implements d_2 {
  private final TransferOutDetailModule module;

  private final d_2  modelProvider;

  /**
   * Private, so instances come only through create.
   */
  private TransferOutDetailModule_ProvideTransferOutDetailModelFactory(
      TransferOutDetailModule module, d_2   modelProvider) {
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
      TransferOutDetailModule module, d_2   modelProvider) {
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
    k_2.h(provided);
    return provided;
  }
}
