/*
 * Sets mPresenter on BaseDaggerActivity instances. create wraps a Provider; each injectMembers
 * call asks that provider for a value and passes it to the static injectMPresenter, which assigns
 * the field.
 */
package com.garsavel.merchantassistant.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDaggerActivity_MembersInjector<P extends BaseViewModel> implements MembersInjector<BaseDaggerActivity<P>> {
  private final Provider<P> mPresenterProvider;

  private BaseDaggerActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BaseViewModel> MembersInjector<BaseDaggerActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseDaggerActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseDaggerActivity<P> instance) {
    // get() runs on every injection; whether each call yields a fresh presenter depends on how the
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends BaseViewModel> void injectMPresenter(BaseDaggerActivity<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
