/*
 * Fills the api field of a PrintTemplateYoupiActivity through dagger's MembersInjector: create
 * wraps a Provider of Api, and injectMembers fetches one Api per call and passes it to injectApi,
 * which assigns the field.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import dagger.MembersInjector;
import com.garsavel.merchantassistant.net.Api;
import javax.inject.Provider;

public final class PrintTemplateYoupiActivity_MembersInjector implements MembersInjector<PrintTemplateYoupiActivity> {
  private final Provider<Api> apiProvider;

  private PrintTemplateYoupiActivity_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PrintTemplateYoupiActivity> create(Provider<Api> apiProvider) {
    return new PrintTemplateYoupiActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PrintTemplateYoupiActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  /**
   * Can be called on its own to set an Api that is already at hand, with no provider involved.
   */
  public static void injectApi(PrintTemplateYoupiActivity instance, Api api) {
    instance.api = api;
  }
}
