/*
 * Supplies the NewProductListContract.View by fetching a Context from contextProvider and passing
 * it to NewProductModule.provideNewProductListView, which casts it. Create builds the factory, and
 * get repeats the fetch and cast on each call. The static method can be used directly when a
 * module and Context are already in hand.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.NewProductListContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewProductModule_ProvideNewProductListViewFactory implements Provider {
  private final NewProductModule module;

  private final Provider contextProvider;

  private NewProductModule_ProvideNewProductListViewFactory(NewProductModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewProductListContract.View get() {
    return provideNewProductListView(module, (Context) contextProvider.get());
  }

  public static NewProductModule_ProvideNewProductListViewFactory create(NewProductModule module, Provider contextProvider) {
    return new NewProductModule_ProvideNewProductListViewFactory(module, contextProvider);
  }

  public static NewProductListContract.View provideNewProductListView(NewProductModule instance, Context context) {
    NewProductListContract.View provided = instance.provideNewProductListView(context);
    // A null Context casts to null, so this check turns it into a NullPointerException rather than
    // an injected null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
