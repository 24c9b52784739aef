/*
 * Supplies PriceTagPrintContract.Model by taking a PriceTagPrintModel from modelProvider and
 * routing it through PriceTagPrintModule.providePriceTagPrintModel, which hands it back unchanged.
 * Get does this on each call, and the static providePriceTagPrintModel lets code that holds a
 * module and model skip the provider.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.PriceTagPrintContract;
import com.garsavel.merchantassistant.ui.mvp.model.PriceTagPrintModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Project:MerchantAssistant
 * @Description: 价签打印
 */
public final class PriceTagPrintModule_ProvidePriceTagPrintModelFactory implements Provider {
  private final PriceTagPrintModule module;

  private final Provider modelProvider;

  private PriceTagPrintModule_ProvidePriceTagPrintModelFactory(PriceTagPrintModule module,
      Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PriceTagPrintContract.Model get() {
    // The cast relies on modelProvider yielding a PriceTagPrintModel; any other object throws
    // ClassCastException.
    return providePriceTagPrintModel(module, (PriceTagPrintModel) modelProvider.get());
  }

  public static PriceTagPrintModule_ProvidePriceTagPrintModelFactory create(
      PriceTagPrintModule module, Provider modelProvider) {
    return new PriceTagPrintModule_ProvidePriceTagPrintModelFactory(module, modelProvider);
  }

  public static PriceTagPrintContract.Model providePriceTagPrintModel(PriceTagPrintModule instance,
      PriceTagPrintModel model) {
    PriceTagPrintContract.Model provided = instance.providePriceTagPrintModel(model);
    // Throws NullPointerException if modelProvider gave null, since the module passes its argument
    // through.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
