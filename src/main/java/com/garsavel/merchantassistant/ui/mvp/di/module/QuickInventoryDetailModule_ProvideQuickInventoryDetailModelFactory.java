/*
 * Supplies the quick-inventory detail Model contract: get() pulls a QuickInventoryDetailModel from
 * the wrapped provider and hands it to the module's provide method, whose result is returned. The
 * static create and provide methods let callers build the factory or run the provision directly
 * without an instance.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import javax.inject.Provider;

import com.garsavel.merchantassistant.ui.mvp.contract.QuickInventoryDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.QuickInventoryDetailModel;

import dagger.internal.Preconditions;

public final class QuickInventoryDetailModule_ProvideQuickInventoryDetailModelFactory
    implements Provider<QuickInventoryDetailContract.Model> {
  private final QuickInventoryDetailModule module;

  private final Provider<QuickInventoryDetailModel> modelProvider;

  private QuickInventoryDetailModule_ProvideQuickInventoryDetailModelFactory(
      QuickInventoryDetailModule module, Provider<QuickInventoryDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QuickInventoryDetailContract.Model get() {
    // Nothing is cached here; every get() call asks modelProvider again before delegating to the
    // module.
    return provideQuickInventoryDetailModel(module, modelProvider.get());
  }

  public static QuickInventoryDetailModule_ProvideQuickInventoryDetailModelFactory create(
      QuickInventoryDetailModule module, Provider<QuickInventoryDetailModel> modelProvider) {
    return new QuickInventoryDetailModule_ProvideQuickInventoryDetailModelFactory(
        module, modelProvider);
  }

  public static QuickInventoryDetailContract.Model provideQuickInventoryDetailModel(
      QuickInventoryDetailModule instance, QuickInventoryDetailModel model) {
    QuickInventoryDetailContract.Model provided = instance.provideQuickInventoryDetailModel(model);
    // A null from the module fails here with NullPointerException instead of reaching the
    // consumer.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
