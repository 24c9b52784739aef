/*
 * Fills LabelEditActivity's mPresenter field from a Provider. create wraps the provider, and each
 * injectMembers call fetches a presenter and assigns it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.presenter.LabelEditPresenter;

public final class LabelEditActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mPresenterProvider;

  private LabelEditActivity_MembersInjector(javax.inject.Provider mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mPresenterProvider) {
    return new LabelEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Forwards to the typed overload; an argument that is not a LabelEditActivity throws
    // ClassCastException.
    injectMembers((LabelEditActivity) instance);
  }

  public void injectMembers(LabelEditActivity instance) {
    // The provider is queried on every call, so whether activities share one presenter depends on
    // that provider.
    injectMPresenter(instance, (LabelEditPresenter) mPresenterProvider.get());
  }

  public static void injectMPresenter(LabelEditActivity instance,
      LabelEditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
