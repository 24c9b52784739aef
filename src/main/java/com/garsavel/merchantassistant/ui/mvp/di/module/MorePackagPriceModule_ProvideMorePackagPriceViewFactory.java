/*
 * Hands out the MorePackagPriceContract.View by taking a Context from contextProvider and passing
 * it to MorePackagPriceModule.provideMorePackagPriceView. An instance comes from create. Get
 * repeats the lookup on every call, and the static provideMorePackagPriceView checks the module's
 * answer for null.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.MorePackagPriceContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MorePackagPriceModule_ProvideMorePackagPriceViewFactory implements Provider {
  private final MorePackagPriceModule module;

  private final Provider contextProvider;

  private MorePackagPriceModule_ProvideMorePackagPriceViewFactory(MorePackagPriceModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MorePackagPriceContract.View get() {
    return provideMorePackagPriceView(module, (Context) contextProvider.get());
  }

  public static MorePackagPriceModule_ProvideMorePackagPriceViewFactory create(MorePackagPriceModule module, Provider contextProvider) {
    return new MorePackagPriceModule_ProvideMorePackagPriceViewFactory(module, contextProvider);
  }

  public static MorePackagPriceContract.View provideMorePackagPriceView(MorePackagPriceModule instance, Context context) {
    // The module's method decides how the Context becomes a View; checkNotNull then throws
    // NullPointerException instead of returning null.
    MorePackagPriceContract.View provided = instance.provideMorePackagPriceView(context);
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
