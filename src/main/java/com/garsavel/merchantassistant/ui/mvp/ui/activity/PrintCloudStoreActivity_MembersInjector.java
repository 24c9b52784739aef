/*
 * Fills the api field of a PrintCloudStoreActivity through dagger's MembersInjector: create wraps
 * a Provider of Api, and injectMembers fetches one Api per call and passes it to injectApi, which
 * assigns the field.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import dagger.MembersInjector;
import com.garsavel.merchantassistant.net.Api;
import javax.inject.Provider;

public final class PrintCloudStoreActivity_MembersInjector implements MembersInjector<PrintCloudStoreActivity> {
  private final Provider<Api> apiProvider;

  private PrintCloudStoreActivity_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PrintCloudStoreActivity> create(Provider<Api> apiProvider) {
    return new PrintCloudStoreActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PrintCloudStoreActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  /**
   * Can be called on its own to set an Api that is already at hand, with no provider involved.
   */
  public static void injectApi(PrintCloudStoreActivity instance, Api api) {
    instance.api = api;
  }
}
