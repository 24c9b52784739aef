package com.garsavel.merchantassistant.ui.mvp.di.module;

import ag.d_2;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsShowContract;
import com.garsavel.merchantassistant.ui.mvp.model.ItemClsShowModel;

import r4.i0_2;

/**
 * No model is cached here. Every get() asks modelProvider again.
 */
public final class ItemClsShowModule_ProvideItemClsShowModelFactory implements d_2 {
  private final ItemClsShowModule module;

  private final d_2 modelProvider;

  /**
   * Private, so instances come only from create.
   */
  private ItemClsShowModule_ProvideItemClsShowModelFactory(
      ItemClsShowModule module, d_2 modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ItemClsShowContract.Model get() {
    // The cast throws ClassCastException if modelProvider yields anything other than an
    // ItemClsShowModel.
    return provideItemClsShowModel(module, (ItemClsShowModel) modelProvider.get());
  }

  public static ItemClsShowModule_ProvideItemClsShowModelFactory create(
      ItemClsShowModule module, d_2 modelProvider) {
    return new ItemClsShowModule_ProvideItemClsShowModelFactory(module, modelProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance.
   */
  public static ItemClsShowContract.Model provideItemClsShowModel(
      ItemClsShowModule instance, ItemClsShowModel model) {
    ItemClsShowContract.Model provided = instance.provideItemClsShowModel(model);
    i0_2.d(provided);
    return provided;
  }
}
