/*
 * Supplies the GoodsPricingTypeContract view to Dagger. get obtains a Context from contextProvider
 * and passes it through the static provideGoodsPricingTypeView, where the module casts it to the
 * view and checkNotNullFromProvides rejects a null. Because the constructor is private, factories
 * are built only by create.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import dagger.internal.Factory;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingTypeContract;

import dagger.internal.Preconditions;

public final class GoodsPricingTypeModule_ProvideGoodsPricingTypeViewFactory implements Factory {
  private final GoodsPricingTypeModule module;

  private final Factory contextProvider;

  private GoodsPricingTypeModule_ProvideGoodsPricingTypeViewFactory(
      GoodsPricingTypeModule module, Factory contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodsPricingTypeContract.View get() {
    // The module's cast throws ClassCastException here when the Context does not implement
    // GoodsPricingTypeContract.View.
    return provideGoodsPricingTypeView(module, (Context) contextProvider.get());
  }

  public static GoodsPricingTypeModule_ProvideGoodsPricingTypeViewFactory create(
      GoodsPricingTypeModule module, Factory contextProvider) {
    return new GoodsPricingTypeModule_ProvideGoodsPricingTypeViewFactory(module, contextProvider);
  }

  public static GoodsPricingTypeContract.View provideGoodsPricingTypeView(
      GoodsPricingTypeModule instance, Context context) {
    GoodsPricingTypeContract.View provided = instance.provideGoodsPricingTypeView(context);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
