package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.BreakageContract;
import com.garsavel.merchantassistant.ui.mvp.model.BreakageModel;

import app.util3.n_2;

import lg.d_2;

/**
 * Supplies BreakageContract.Model by routing the provider's BreakageModel through BreakageModule,
 * which returns it unchanged.
 */
public final class BreakageModule_ProvideBreakageModelFactory
    implements d_2 {
  private final BreakageModule module;

  private final d_2 modelProvider;

  private BreakageModule_ProvideBreakageModelFactory(
      BreakageModule module, d_2 modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static BreakageModule_ProvideBreakageModelFactory create(
      BreakageModule module, d_2 modelProvider) {
    return new BreakageModule_ProvideBreakageModelFactory(module, modelProvider);
  }

  public static BreakageContract.Model provideBreakageModel(
      BreakageModule instance, BreakageModel model) {
    BreakageContract.Model result = instance.provideBreakageModel(model);
    n_2.f(result);
    return result;
  }

  @Override
  public BreakageContract.Model get() {
    // Nothing is cached: every call fetches from the provider, and a value that is not a
    // BreakageModel fails the cast.
    return provideBreakageModel(module, (BreakageModel) modelProvider.get());
  }
}
