/*
 * Dagger members injector that fills RequestGoodsActivity's presenter and api fields from the
 * providers passed to create.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.presenter.RequestGoodsPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RequestGoodsActivity_MembersInjector implements MembersInjector<RequestGoodsActivity> {
  private final Provider<RequestGoodsPresenter> mPresenterProvider;

  private final Provider<Api> apiProvider;

  private RequestGoodsActivity_MembersInjector(Provider<RequestGoodsPresenter> mPresenterProvider,
      Provider<Api> apiProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RequestGoodsActivity> create(
      Provider<RequestGoodsPresenter> mPresenterProvider, Provider<Api> apiProvider) {
    return new RequestGoodsActivity_MembersInjector(mPresenterProvider, apiProvider);
  }

  @Override
  public void injectMembers(RequestGoodsActivity instance) {
    // The presenter goes through the base activity's injector, then the api field is set. Each
    // provider's get() is called once per injection.
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.garsavel.merchantassistant.ui.mvp.ui.activity.RequestGoodsActivity.api")
  public static void injectApi(RequestGoodsActivity instance, Api api) {
    instance.api = api;
  }
}
