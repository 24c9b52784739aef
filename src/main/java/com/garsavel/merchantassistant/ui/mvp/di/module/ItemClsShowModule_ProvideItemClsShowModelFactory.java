/*
 * Turns ItemClsShowModule's model method into a Dagger Factory. get casts whatever modelProvider
 * returns to ItemClsShowModel and passes it to the static provideItemClsShowModel. That method
 * calls the module, then checkNotNullFromProvides, so a null model stops there. Construction goes
 * through create alone, since the constructor is private.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import dagger.internal.Factory;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsShowContract;
import com.garsavel.merchantassistant.ui.mvp.model.ItemClsShowModel;

import dagger.internal.Preconditions;

public final class ItemClsShowModule_ProvideItemClsShowModelFactory implements Factory {
  private final ItemClsShowModule module;

  private final Factory modelProvider;

  private ItemClsShowModule_ProvideItemClsShowModelFactory(
      ItemClsShowModule module, Factory modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ItemClsShowContract.Model get() {
    return provideItemClsShowModel(module, (ItemClsShowModel) modelProvider.get());
  }

  public static ItemClsShowModule_ProvideItemClsShowModelFactory create(
      ItemClsShowModule module, Factory modelProvider) {
    return new ItemClsShowModule_ProvideItemClsShowModelFactory(module, modelProvider);
  }

  public static ItemClsShowContract.Model provideItemClsShowModel(
      ItemClsShowModule instance, ItemClsShowModel model) {
    ItemClsShowContract.Model provided = instance.provideItemClsShowModel(model);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
