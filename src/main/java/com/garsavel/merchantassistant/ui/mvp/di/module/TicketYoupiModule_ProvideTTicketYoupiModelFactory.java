/*
 * Bridges a TicketYoupiModule and an upstream provider to yield TicketYoupiContract.Model.
 * create() builds the factory, and get() casts the upstream value to TicketYoupiModel and passes
 * it to the static provideTTicketYoupiModel, which calls the module and refuses a null result.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.TicketYoupiContract;
import com.garsavel.merchantassistant.ui.mvp.model.TicketYoupiModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for TicketYoupiContract.Model. Each get() asks modelProvider anew and routes the
 * TicketYoupiModel through the module.
 */
public final class TicketYoupiModule_ProvideTTicketYoupiModelFactory
    implements Provider {
  private final TicketYoupiModule module;

  /**
   * Untyped; a value that is not a TicketYoupiModel makes get() throw ClassCastException.
   */
  private final Provider modelProvider;

  private TicketYoupiModule_ProvideTTicketYoupiModelFactory(
      TicketYoupiModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TicketYoupiContract.Model get() {
    return provideTTicketYoupiModel(module, (TicketYoupiModel) modelProvider.get());
  }

  /**
   * This is the only entry point for construction, because the constructor is private.
   */
  public static TicketYoupiModule_ProvideTTicketYoupiModelFactory create(
      TicketYoupiModule module, Provider modelProvider) {
    return new TicketYoupiModule_ProvideTTicketYoupiModelFactory(module, modelProvider);
  }

  /** Proxies {@link TicketYoupiModule#provideTTicketYoupiModel(TicketYoupiModel)}. */
  public static TicketYoupiContract.Model provideTTicketYoupiModel(
      TicketYoupiModule instance, TicketYoupiModel model) {
    TicketYoupiContract.Model provided = instance.provideTTicketYoupiModel(model);
    // Throws NullPointerException when the module returns null, so callers never receive null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
