/*
 * Fills the mPresenter field of a BranchSettingActivity with a presenter taken from the provider
 * passed to create. The untyped injectMembers casts its argument and delegates to the typed
 * overload. That overload asks the provider for a value on each call and hands it to the static
 * setter.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.presenter.BranchSettingPresenter;

public final class BranchSettingActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mPresenterProvider;

  private BranchSettingActivity_MembersInjector(javax.inject.Provider mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider2;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mPresenterProvider2) {
    return new BranchSettingActivity_MembersInjector(mPresenterProvider2);
  }

  public void injectMembers(Object instance) {
    injectMembers((BranchSettingActivity) instance);
  }

  public void injectMembers(BranchSettingActivity instance) {
    injectMPresenter(instance, (BranchSettingPresenter) this.mPresenterProvider.get());
  }

  public static void injectMPresenter(BranchSettingActivity instance, BranchSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
