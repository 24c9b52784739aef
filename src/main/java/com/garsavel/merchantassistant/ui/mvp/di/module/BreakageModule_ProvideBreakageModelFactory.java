/*
 * Exposes BreakageModule.provideBreakageModel through a javax.inject Provider. get() fetches a
 * BreakageModel from the wrapped provider, passes it through the module and returns the result
 * once it is known to be non-null.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.BreakageContract;
import com.garsavel.merchantassistant.ui.mvp.model.BreakageModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BreakageModule_ProvideBreakageModelFactory
    implements Provider {
  private final BreakageModule module;

  private final Provider modelProvider;

  private BreakageModule_ProvideBreakageModelFactory(
      BreakageModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static BreakageModule_ProvideBreakageModelFactory create(
      BreakageModule module, Provider modelProvider) {
    return new BreakageModule_ProvideBreakageModelFactory(module, modelProvider);
  }

  public static BreakageContract.Model provideBreakageModel(
      BreakageModule instance, BreakageModel model) {
    BreakageContract.Model result = instance.provideBreakageModel(model);
    // NullPointerException if the module gave back null.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

  @Override
  public BreakageContract.Model get() {
    // No value is stored; each call asks the wrapped provider again, so a new model on each call
    // is possible.
    return provideBreakageModel(module, (BreakageModel) modelProvider.get());
  }
}
