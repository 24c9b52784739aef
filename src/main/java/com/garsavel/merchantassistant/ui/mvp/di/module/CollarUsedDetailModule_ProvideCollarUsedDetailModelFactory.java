/*
 * Presents CollarUsedDetailModule.provideCollarUsedDetailModel as a javax.inject Provider. Every
 * get() obtains a CollarUsedDetailModel from the wrapped provider, lets the module return it, and
 * checks the result for null; the static method performs the module call and check for callers
 * that already have a model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.CollarUsedDetailModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollarUsedDetailModule_ProvideCollarUsedDetailModelFactory
    implements Provider {
  private final CollarUsedDetailModule module;

  private final Provider modelProvider;

  private CollarUsedDetailModule_ProvideCollarUsedDetailModelFactory(
      CollarUsedDetailModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static CollarUsedDetailModule_ProvideCollarUsedDetailModelFactory
      create(CollarUsedDetailModule module, Provider modelProvider) {
    return new CollarUsedDetailModule_ProvideCollarUsedDetailModelFactory(module, modelProvider);
  }

  public static CollarUsedDetailContract.Model provideCollarUsedDetailModel(
      CollarUsedDetailModule instance, CollarUsedDetailModel model) {
    CollarUsedDetailContract.Model result = instance.provideCollarUsedDetailModel(model);
    // NullPointerException here keeps a null model from being returned.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

  @Override
  public CollarUsedDetailContract.Model get() {
    // The cast throws ClassCastException if the wrapped provider supplies another type.
    return provideCollarUsedDetailModel(module, (CollarUsedDetailModel) modelProvider.get());
  }
}
