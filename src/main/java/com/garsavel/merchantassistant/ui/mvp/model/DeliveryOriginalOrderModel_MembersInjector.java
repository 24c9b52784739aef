/*
 * Sets the api field of a DeliveryOriginalOrderModel from a stored Api provider. create wraps the
 * provider, and injectMembers fetches an Api and passes it to injectApi.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeliveryOriginalOrderModel_MembersInjector implements MembersInjector<DeliveryOriginalOrderModel> {
  private final Provider<Api> apiProvider;

  private DeliveryOriginalOrderModel_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<DeliveryOriginalOrderModel> create(Provider<Api> apiProvider) {
    return new DeliveryOriginalOrderModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(DeliveryOriginalOrderModel instance) {
    // The provider is asked on every injection, not once at creation, so the provider decides
    // whether models share one Api.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(DeliveryOriginalOrderModel instance, Api api) {
    instance.api = api;
  }
}
