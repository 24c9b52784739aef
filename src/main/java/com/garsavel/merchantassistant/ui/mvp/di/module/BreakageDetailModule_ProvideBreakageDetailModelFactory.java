/*
 * Turns BreakageDetailModule.provideBreakageDetailModel into a javax.inject Provider. Each get()
 * obtains a BreakageDetailModel from the wrapped provider, hands it to the module and returns the
 * module's result after a null check; the static method offers the same step when the model is
 * already at hand.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.BreakageDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.BreakageDetailModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BreakageDetailModule_ProvideBreakageDetailModelFactory
    implements Provider {
  private final BreakageDetailModule module;

  private final Provider modelProvider;

  private BreakageDetailModule_ProvideBreakageDetailModelFactory(
      BreakageDetailModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static BreakageDetailModule_ProvideBreakageDetailModelFactory create(
      BreakageDetailModule module, Provider modelProvider) {
    return new BreakageDetailModule_ProvideBreakageDetailModelFactory(module, modelProvider);
  }

  public static BreakageDetailContract.Model provideBreakageDetailModel(
      BreakageDetailModule instance, BreakageDetailModel model) {
    BreakageDetailContract.Model result = instance.provideBreakageDetailModel(model);
    // Throws NullPointerException on a null result.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

  @Override
  public BreakageDetailContract.Model get() {
    // The wrapped provider is queried on every call, so whether instances are shared depends on
    // it.
    return provideBreakageDetailModel(module, (BreakageDetailModel) modelProvider.get());
  }
}
