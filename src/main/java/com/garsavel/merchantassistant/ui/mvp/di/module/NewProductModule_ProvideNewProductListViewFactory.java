package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.NewProductListContract;

import checks.NullChecks;

import providers.InstanceProvider;

/**
 * Supplies NewProductListContract.View by passing the provider's Context to NewProductModule.
 */
public final class NewProductModule_ProvideNewProductListViewFactory implements InstanceProvider {
  private final NewProductModule module;

  private final InstanceProvider contextProvider;

  private NewProductModule_ProvideNewProductListViewFactory(NewProductModule module, InstanceProvider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewProductListContract.View get() {
    // Asks contextProvider again on every call. A non-Context value fails this cast with
    // ClassCastException.
    return provideNewProductListView(module, (Context) contextProvider.get());
  }

  public static NewProductModule_ProvideNewProductListViewFactory create(NewProductModule module, InstanceProvider contextProvider) {
    return new NewProductModule_ProvideNewProductListViewFactory(module, contextProvider);
  }

  public static NewProductListContract.View provideNewProductListView(NewProductModule instance, Context context) {
    NewProductListContract.View provided = instance.provideNewProductListView(context);
    // The cast result is checked for null before it is returned.
    NullChecks.checkNotNull(provided);
    return provided;
  }
}
