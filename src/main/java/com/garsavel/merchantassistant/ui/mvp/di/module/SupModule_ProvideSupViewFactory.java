package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.SupContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for SupContract.View. The Context from contextProvider must also implement that View,
 * because SupModule casts it directly.
 */
public final class SupModule_ProvideSupViewFactory
    implements Provider {
  private final SupModule module;

  private final Provider contextProvider;

  private SupModule_ProvideSupViewFactory(
      SupModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupContract.View get() {
    return provideSupView(module, (Context) contextProvider.get());
  }

  public static SupModule_ProvideSupViewFactory create(
      SupModule module, Provider contextProvider) {
    return new SupModule_ProvideSupViewFactory(module, contextProvider);
  }

  /** Proxies {@link SupModule#provideSupView(Context)}. */
  public static SupContract.View provideSupView(
      SupModule instance, Context context) {
    // The returned reference is the same one passed to Preconditions.checkNotNull.
    SupContract.View view = instance.provideSupView(context);
    Preconditions.checkNotNull(view);
    return view;
  }
}
