/*
 * Presents CollarUsedDetailModule.provideCollarUsedDetailView as a javax.inject Provider: get()
 * reads a Context from the wrapped provider, the module casts it to CollarUsedDetailContract.View,
 * and the result must be non-null.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedDetailContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollarUsedDetailModule_ProvideCollarUsedDetailViewFactory
    implements Provider {
  private final CollarUsedDetailModule module;

  private final Provider contextProvider;

  private CollarUsedDetailModule_ProvideCollarUsedDetailViewFactory(
      CollarUsedDetailModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CollarUsedDetailModule_ProvideCollarUsedDetailViewFactory
      create(CollarUsedDetailModule module, Provider contextProvider) {
    return new CollarUsedDetailModule_ProvideCollarUsedDetailViewFactory(module, contextProvider);
  }

  public static CollarUsedDetailContract.View provideCollarUsedDetailView(
      CollarUsedDetailModule instance, Context context) {
    CollarUsedDetailContract.View view = instance.provideCollarUsedDetailView(context);
    // Throws NullPointerException when the module yields null.
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }

  @Override
  public CollarUsedDetailContract.View get() {
    // Each call queries the wrapped provider afresh and nothing is cached here, so the view is the
    // same object only when the provider hands back the same Context.
    return provideCollarUsedDetailView(module, (Context) contextProvider.get());
  }
}
