/*
 * Supplies PriceTagPrintContract.View by taking a Context from contextProvider and passing it to
 * PriceTagPrintModule.providePriceTagPrintView, which casts it. Each get repeats this, so the View
 * returned is the current result of contextProvider seen through the interface.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.PriceTagPrintContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Project:MerchantAssistant
 * @Description: 价签打印
 */
public final class PriceTagPrintModule_ProvidePriceTagPrintViewFactory implements Provider {
  private final PriceTagPrintModule module;

  private final Provider contextProvider;

  private PriceTagPrintModule_ProvidePriceTagPrintViewFactory(PriceTagPrintModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PriceTagPrintContract.View get() {
    return providePriceTagPrintView(module, (Context) contextProvider.get());
  }

  public static PriceTagPrintModule_ProvidePriceTagPrintViewFactory create(PriceTagPrintModule module, Provider contextProvider) {
    return new PriceTagPrintModule_ProvidePriceTagPrintViewFactory(module, contextProvider);
  }

  public static PriceTagPrintContract.View providePriceTagPrintView(PriceTagPrintModule instance, Context context) {
    PriceTagPrintContract.View provided = instance.providePriceTagPrintView(context);
    // A null Context survives the module's cast as null and is rejected here with
    // NullPointerException.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
