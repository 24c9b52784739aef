/*
 * Supplies TransferOutContract.View: each get() reads a Context from contextProvider and lets
 * TransferOutModule cast it to the View. The static provide method repeats this for an explicit
 * module and Context and rejects a null result.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import javax.inject.Provider;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.TransferOutContract;

import dagger.internal.Preconditions;

public final class TransferOutModule_ProvideTransferOutViewFactory
    implements Provider<TransferOutContract.View> {
  private final TransferOutModule module;

  private final Provider<Context> contextProvider;

  private TransferOutModule_ProvideTransferOutViewFactory(
      TransferOutModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransferOutContract.View get() {
    // The Context is not cached, so every call reflects what contextProvider returns then.
    return provideTransferOutView(module, contextProvider.get());
  }

  public static TransferOutModule_ProvideTransferOutViewFactory create(
      TransferOutModule module, Provider<Context> contextProvider) {
    return new TransferOutModule_ProvideTransferOutViewFactory(module, contextProvider);
  }

  public static TransferOutContract.View provideTransferOutView(
      TransferOutModule instance, Context context) {
    TransferOutContract.View provided = instance.provideTransferOutView(context);
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
