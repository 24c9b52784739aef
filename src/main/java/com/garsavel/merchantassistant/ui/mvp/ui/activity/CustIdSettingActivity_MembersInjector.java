/*
 * Dagger members injector for CustIdSettingActivity: it keeps a provider of CustIdSettingPresenter
 * and, on each injection, takes an instance from it and writes it into mPresenter. The untyped
 * injectMembers(Object) casts and forwards to the typed overload, so any other type throws
 * ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.presenter.CustIdSettingPresenter;

/**
 * Fills CustIdSettingActivity.mPresenter from mPresenterProvider.
 */
public final class CustIdSettingActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mPresenterProvider;

  private CustIdSettingActivity_MembersInjector(javax.inject.Provider mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mPresenterProvider) {
    return new CustIdSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((CustIdSettingActivity) instance);
  }

  public void injectMembers(CustIdSettingActivity instance) {
    // Calls get() on every injection; whether that yields a shared presenter depends on the
    // provider's binding.
    injectMPresenter(instance, (CustIdSettingPresenter) mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must stay non-private.
   */
  public static void injectMPresenter(CustIdSettingActivity instance,
      CustIdSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
