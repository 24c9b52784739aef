/*
 * Supplies AdjustmentReasonListActivity with its Api. create wraps a Provider, and each
 * injectMembers call takes one Api from it and passes it to injectApi. injectApi writes the
 * activity's api field directly, so that field must stay non-private and in this package.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AdjustmentReasonListActivity_MembersInjector implements MembersInjector<AdjustmentReasonListActivity> {
  private final Provider<Api> apiProvider;

  private AdjustmentReasonListActivity_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<AdjustmentReasonListActivity> create(Provider<Api> apiProvider) {
    return new AdjustmentReasonListActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(AdjustmentReasonListActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(AdjustmentReasonListActivity instance, Api api) {
    instance.api = api;
  }
}
