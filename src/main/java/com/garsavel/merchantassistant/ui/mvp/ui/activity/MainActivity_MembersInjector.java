package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.presenter.MainPresenter;

import inject.Provider2;

public final class MainActivity_MembersInjector implements bg.a_2 {
  private final Provider2 mPresenterProvider;

  private MainActivity_MembersInjector(Provider2 mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static bg.a_2 create(Provider2 mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than a MainActivity throws ClassCastException.
    injectMembers((MainActivity) instance);
  }

  public void injectMembers(MainActivity instance) {
    // Each call takes a fresh get() from the provider; the field is package-private so this class
    // in the same package can assign it.
    injectMPresenter(instance, (MainPresenter) mPresenterProvider.get());
  }

  public static void injectMPresenter(MainActivity instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
