/*
 * Fills MainActivity's single injected field: create captures a Provider, and each injectMembers
 * call takes a MainPresenter from it and stores it in mPresenter. The untyped
 * injectMembers(Object) casts and delegates, so passing anything but a MainActivity throws
 * ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.presenter.MainPresenter;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements dagger.MembersInjector {
  private final Provider mPresenterProvider;

  private MainActivity_MembersInjector(Provider mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static dagger.MembersInjector create(Provider mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((MainActivity) instance);
  }

  public void injectMembers(MainActivity instance) {
    injectMPresenter(instance, (MainPresenter) mPresenterProvider.get());
  }

  /**
   * Works because mPresenter is package-private and this class shares MainActivity's package.
   */
  public static void injectMPresenter(MainActivity instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
