package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.TicketYoupiContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for TicketYoupiContract.View. Nothing is cached, so each get() calls contextProvider
 * and the module again.
 */
public final class TicketYoupiModule_ProvideTicketYoupiViewFactory
    implements Provider {
  private final TicketYoupiModule module;

  private final Provider contextProvider;

  private TicketYoupiModule_ProvideTicketYoupiViewFactory(
      TicketYoupiModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketYoupiContract.View get() {
    // A non-null value that is not a Context throws ClassCastException here.
    return provideTicketYoupiView(module, (Context) contextProvider.get());
  }

  public static TicketYoupiModule_ProvideTicketYoupiViewFactory create(
      TicketYoupiModule module, Provider contextProvider) {
    return new TicketYoupiModule_ProvideTicketYoupiViewFactory(module, contextProvider);
  }

  /** Proxies {@link TicketYoupiModule#provideTicketYoupiView(Context)}. */
  public static TicketYoupiContract.View provideTicketYoupiView(
      TicketYoupiModule instance, Context context) {
    // The result is passed to Preconditions.checkNotNull and then returned as the same reference.
    TicketYoupiContract.View view = instance.provideTicketYoupiView(context);
    Preconditions.checkNotNull(view);
    return view;
  }
}
