/*
 * Supplies OriginalOrderContract.Model by fetching an OriginalOrderModel from modelProvider and
 * passing it through OriginalOrderModule.provideOriginalOrderModel, which returns it as is. Since
 * the module only widens the type, the object injected is whatever modelProvider gives on that get
 * call.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.OriginalOrderContract;
import com.garsavel.merchantassistant.ui.mvp.model.OriginalOrderModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Project:MerchantAssistant
 * @Description: 原始单据
 */
public final class OriginalOrderModule_ProvideOriginalOrderModelFactory implements Provider {
  private final OriginalOrderModule module;

  private final Provider modelProvider;

  private OriginalOrderModule_ProvideOriginalOrderModelFactory(OriginalOrderModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OriginalOrderContract.Model get() {
    return provideOriginalOrderModel(module, (OriginalOrderModel) modelProvider.get());
  }

  public static OriginalOrderModule_ProvideOriginalOrderModelFactory create(OriginalOrderModule module, Provider modelProvider) {
    return new OriginalOrderModule_ProvideOriginalOrderModelFactory(module, modelProvider);
  }

  public static OriginalOrderContract.Model provideOriginalOrderModel(OriginalOrderModule instance, OriginalOrderModel model) {
    OriginalOrderContract.Model provided = instance.provideOriginalOrderModel(model);
    // Because the module returns its argument, this throws NullPointerException exactly when
    // modelProvider yields null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
