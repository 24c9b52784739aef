/*
 * Wraps CollarUsedModule.provideCollarUsedModel in a javax.inject Provider. get() takes a
 * CollarUsedModel from the wrapped provider, runs it through the module and returns it after a
 * null check; the static method does the same for a model already held.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedContract;
import com.garsavel.merchantassistant.ui.mvp.model.CollarUsedModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollarUsedModule_ProvideCollarUsedModelFactory
    implements Provider {
  private final CollarUsedModule module;

  private final Provider modelProvider;

  private CollarUsedModule_ProvideCollarUsedModelFactory(
      CollarUsedModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static CollarUsedModule_ProvideCollarUsedModelFactory create(
      CollarUsedModule module, Provider modelProvider) {
    return new CollarUsedModule_ProvideCollarUsedModelFactory(module, modelProvider);
  }

  public static CollarUsedContract.Model provideCollarUsedModel(
      CollarUsedModule instance, CollarUsedModel model) {
    CollarUsedContract.Model result = instance.provideCollarUsedModel(model);
    // A null result triggers NullPointerException.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

  @Override
  public CollarUsedContract.Model get() {
    // Queried on every call, so whether the model is shared depends on the wrapped provider.
    return provideCollarUsedModel(module, (CollarUsedModel) modelProvider.get());
  }
}
