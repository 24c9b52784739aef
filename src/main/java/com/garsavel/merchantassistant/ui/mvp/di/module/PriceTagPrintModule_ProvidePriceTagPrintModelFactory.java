package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.PriceTagPrintContract;
import com.garsavel.merchantassistant.ui.mvp.model.PriceTagPrintModel;

import checks.NullChecks;

import providers.InstanceProvider;

/**
 * @Project:MerchantAssistant
 * @Description: 价签打印
 */
public final class PriceTagPrintModule_ProvidePriceTagPrintModelFactory implements InstanceProvider {
  /**
   * Supplies PriceTagPrintContract.Model by taking a PriceTagPrintModel from modelProvider and
   * passing it to the module.
   */
  private final PriceTagPrintModule module;

  private final InstanceProvider modelProvider;

  private PriceTagPrintModule_ProvidePriceTagPrintModelFactory(PriceTagPrintModule module,
      InstanceProvider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PriceTagPrintContract.Model get() {
    // Asks modelProvider again on every call. Any other type from the provider fails this cast
    // with ClassCastException.
    return providePriceTagPrintModel(module, (PriceTagPrintModel) modelProvider.get());
  }

  public static PriceTagPrintModule_ProvidePriceTagPrintModelFactory create(
      PriceTagPrintModule module, InstanceProvider modelProvider) {
    return new PriceTagPrintModule_ProvidePriceTagPrintModelFactory(module, modelProvider);
  }

  public static PriceTagPrintContract.Model providePriceTagPrintModel(PriceTagPrintModule instance,
      PriceTagPrintModel model) {
    PriceTagPrintContract.Model provided = instance.providePriceTagPrintModel(model);
    // The module's result is checked for null before it is returned.
    NullChecks.checkNotNull(provided);
    return provided;
  }
}
