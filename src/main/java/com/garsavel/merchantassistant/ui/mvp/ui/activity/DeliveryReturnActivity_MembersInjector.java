/*
 * Injects a DeliveryReturnActivity's presenter and Api from two providers, calling get on each
 * provider every time injectMembers runs.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.presenter.OrderListPresenter;
import javax.inject.Provider;

public final class DeliveryReturnActivity_MembersInjector implements dagger.MembersInjector {
  private final Provider mPresenterProvider;

  private final Provider apiProvider;

  private DeliveryReturnActivity_MembersInjector(Provider mPresenterProvider,
      Provider apiProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.apiProvider = apiProvider;
  }

  public static dagger.MembersInjector create(
      Provider mPresenterProvider, Provider apiProvider) {
    return new DeliveryReturnActivity_MembersInjector(mPresenterProvider, apiProvider);
  }

  public void injectMembers(Object instance) {
    // The untyped entry point casts, so any other instance type fails with ClassCastException.
    injectMembers((DeliveryReturnActivity) instance);
  }

  public void injectMembers(DeliveryReturnActivity instance) {
    // The presenter is set through the base activity's injector, then api is assigned directly.
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance, (OrderListPresenter) mPresenterProvider.get());
    injectApi(instance, (Api) apiProvider.get());
  }

  /**
   * This works because api is package-private in the activity.
   */
  public static void injectApi(DeliveryReturnActivity instance, Api api) {
    instance.api = api;
  }
}
