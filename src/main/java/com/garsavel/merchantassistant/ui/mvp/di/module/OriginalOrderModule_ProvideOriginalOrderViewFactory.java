/*
 * Supplies OriginalOrderContract.View by fetching a Context from contextProvider and handing it to
 * OriginalOrderModule.provideOriginalOrderView, which casts it to the View interface. The factory
 * is built with create and does the fetch, cast and null check anew on every get.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.OriginalOrderContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Project:MerchantAssistant
 * @Description: 原始单据
 */
public final class OriginalOrderModule_ProvideOriginalOrderViewFactory implements Provider {
  private final OriginalOrderModule module;

  private final Provider contextProvider;

  private OriginalOrderModule_ProvideOriginalOrderViewFactory(OriginalOrderModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OriginalOrderContract.View get() {
    // A Context that does not implement OriginalOrderContract.View fails with ClassCastException
    // inside the module, not here.
    return provideOriginalOrderView(module, (Context) contextProvider.get());
  }

  public static OriginalOrderModule_ProvideOriginalOrderViewFactory create(OriginalOrderModule module, Provider contextProvider) {
    return new OriginalOrderModule_ProvideOriginalOrderViewFactory(module, contextProvider);
  }

  public static OriginalOrderContract.View provideOriginalOrderView(OriginalOrderModule instance, Context context) {
    OriginalOrderContract.View provided = instance.provideOriginalOrderView(context);
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
