/*
 * Wraps AdjustmentListModule's model method as a Dagger Factory. get takes an object from
 * modelProvider, casts it to AdjustmentListModel, and passes it to the static
 * provideAdjustmentListModel. That method calls the module and sends the result through
 * checkNotNullFromProvides, so a null result fails at once. The constructor is private, so
 * instances come only from create.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import dagger.internal.Factory;

import com.garsavel.merchantassistant.ui.mvp.contract.AdjustmentListContract;
import com.garsavel.merchantassistant.ui.mvp.model.AdjustmentListModel;

import dagger.internal.Preconditions;

public final class AdjustmentListModule_ProvideAdjustmentListModelFactory implements Factory {
  private final AdjustmentListModule module;

  private final Factory modelProvider;

  private AdjustmentListModule_ProvideAdjustmentListModelFactory(
      AdjustmentListModule module, Factory modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AdjustmentListContract.Model get() {
    // Nothing is cached: every get asks modelProvider again, so whether the model is shared
    // depends on that provider.
    return provideAdjustmentListModel(module, (AdjustmentListModel) modelProvider.get());
  }

  public static AdjustmentListModule_ProvideAdjustmentListModelFactory create(
      AdjustmentListModule module, Factory modelProvider) {
    return new AdjustmentListModule_ProvideAdjustmentListModelFactory(module, modelProvider);
  }

  public static AdjustmentListContract.Model provideAdjustmentListModel(
      AdjustmentListModule instance, AdjustmentListModel model) {
    AdjustmentListContract.Model provided = instance.provideAdjustmentListModel(model);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
