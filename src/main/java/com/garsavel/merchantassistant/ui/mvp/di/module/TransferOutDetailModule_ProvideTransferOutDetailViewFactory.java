package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.TransferOutDetailContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferOutDetailModule_ProvideTransferOutDetailViewFactory implements Provider {
  private final TransferOutDetailModule module;

  private final Provider contextProvider;

  private TransferOutDetailModule_ProvideTransferOutDetailViewFactory(
      TransferOutDetailModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransferOutDetailContract.View get() {
    // Reads contextProvider again on each get. A non-Context result throws ClassCastException at
    // this cast.
    return provideTransferOutDetailView(module, (Context) contextProvider.get());
  }

  public static TransferOutDetailModule_ProvideTransferOutDetailViewFactory create(
      TransferOutDetailModule module, Provider contextProvider) {
    return new TransferOutDetailModule_ProvideTransferOutDetailViewFactory(
        module, contextProvider);
  }

  /**
   * Static entry that both get and outside callers share, so the null check applies to every path.
   */
  public static TransferOutDetailContract.View provideTransferOutDetailView(
      TransferOutDetailModule instance, Context context) {
    TransferOutDetailContract.View provided = instance.provideTransferOutDetailView(context);
    // rejects a null result
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
