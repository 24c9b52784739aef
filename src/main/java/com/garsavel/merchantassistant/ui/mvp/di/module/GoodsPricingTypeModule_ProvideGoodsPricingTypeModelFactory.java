/*
 * Exposes GoodsPricingTypeModule's model method to Dagger. get pulls an object from modelProvider,
 * casts it to GoodsPricingTypeModel, and sends it through the static provideGoodsPricingTypeModel.
 * That method asks the module for the contract model and throws through checkNotNullFromProvides
 * if the module returns null. The private constructor leaves create as the only way to get a
 * factory.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import dagger.internal.Factory;

import com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingTypeContract;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel;

import dagger.internal.Preconditions;

public final class GoodsPricingTypeModule_ProvideGoodsPricingTypeModelFactory implements Factory {
  private final GoodsPricingTypeModule module;

  private final Factory modelProvider;

  private GoodsPricingTypeModule_ProvideGoodsPricingTypeModelFactory(
      GoodsPricingTypeModule module, Factory modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsPricingTypeContract.Model get() {
    // Each call fetches from modelProvider again and repeats the module call and the null check;
    // no result is kept.
    return provideGoodsPricingTypeModel(module, (GoodsPricingTypeModel) modelProvider.get());
  }

  public static GoodsPricingTypeModule_ProvideGoodsPricingTypeModelFactory create(
      GoodsPricingTypeModule module, Factory modelProvider) {
    return new GoodsPricingTypeModule_ProvideGoodsPricingTypeModelFactory(module, modelProvider);
  }

  public static GoodsPricingTypeContract.Model provideGoodsPricingTypeModel(
      GoodsPricingTypeModule instance, GoodsPricingTypeModel model) {
    GoodsPricingTypeContract.Model provided = instance.provideGoodsPricingTypeModel(model);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
