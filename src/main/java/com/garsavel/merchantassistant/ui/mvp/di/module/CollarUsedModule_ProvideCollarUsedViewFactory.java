/*
 * Wraps CollarUsedModule.provideCollarUsedView in a javax.inject Provider: get() gets a Context
 * from the wrapped provider, the module casts it to CollarUsedContract.View, and the result is
 * returned only if non-null.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollarUsedModule_ProvideCollarUsedViewFactory
    implements Provider {
  private final CollarUsedModule module;

  private final Provider contextProvider;

  private CollarUsedModule_ProvideCollarUsedViewFactory(
      CollarUsedModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CollarUsedModule_ProvideCollarUsedViewFactory create(
      CollarUsedModule module, Provider contextProvider) {
    return new CollarUsedModule_ProvideCollarUsedViewFactory(module, contextProvider);
  }

  public static CollarUsedContract.View provideCollarUsedView(
      CollarUsedModule instance, Context context) {
    CollarUsedContract.View view = instance.provideCollarUsedView(context);
    // NullPointerException stops a null view here.
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }

  @Override
  public CollarUsedContract.View get() {
    // Casts the raw provider value to Context; another type throws ClassCastException before the
    // module is called.
    return provideCollarUsedView(module, (Context) contextProvider.get());
  }
}
