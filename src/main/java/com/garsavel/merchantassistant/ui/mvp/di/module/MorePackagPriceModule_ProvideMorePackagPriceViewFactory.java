package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.MorePackagPriceContract;

import checks.NullChecks;

import providers.InstanceProvider;

/**
 * Supplies MorePackagPriceContract.View from whatever Context contextProvider yields.
 */
public final class MorePackagPriceModule_ProvideMorePackagPriceViewFactory implements InstanceProvider {
  private final MorePackagPriceModule module;

  private final InstanceProvider contextProvider;

  private MorePackagPriceModule_ProvideMorePackagPriceViewFactory(MorePackagPriceModule module, InstanceProvider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MorePackagPriceContract.View get() {
    // Asks contextProvider again on each call. The provider must yield an android Context, or this
    // cast throws ClassCastException.
    return provideMorePackagPriceView(module, (Context) contextProvider.get());
  }

  public static MorePackagPriceModule_ProvideMorePackagPriceViewFactory create(MorePackagPriceModule module, InstanceProvider contextProvider) {
    return new MorePackagPriceModule_ProvideMorePackagPriceViewFactory(module, contextProvider);
  }

  public static MorePackagPriceContract.View provideMorePackagPriceView(MorePackagPriceModule instance, Context context) {
    MorePackagPriceContract.View provided = instance.provideMorePackagPriceView(context);
    // The module's result is checked for null before it is returned.
    NullChecks.checkNotNull(provided);
    return provided;
  }
}
