/*
 * Fills ShiftWorkStatisticActivity's presenter: create wraps a Provider in an injector, and
 * injectMembers asks that provider for a ShiftWorkStatisticPresenter on each call. It then hands
 * the presenter to injectMPresenter, which assigns the activity's public mPresenter field
 * directly.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.presenter.ShiftWorkStatisticPresenter;

import javax.inject.Provider;

public final class ShiftWorkStatisticActivity_MembersInjector implements dagger.MembersInjector<ShiftWorkStatisticActivity> {
  private final Provider<ShiftWorkStatisticPresenter> mPresenterProvider;

  /**
   * Private, so instances are obtained only through create.
   */
  private ShiftWorkStatisticActivity_MembersInjector(Provider<ShiftWorkStatisticPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ShiftWorkStatisticActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static dagger.MembersInjector<ShiftWorkStatisticActivity> create(
      Provider<ShiftWorkStatisticPresenter> mPresenterProvider) {
    return new ShiftWorkStatisticActivity_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(ShiftWorkStatisticActivity instance,
      ShiftWorkStatisticPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
