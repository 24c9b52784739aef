/*
 * Fills BasicSettingActivity's mPresenter field. create stores a Provider, and each injectMembers
 * call gets a presenter from it and passes it to injectMPresenter, which assigns the field
 * directly.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.presenter.BasicSettingPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BasicSettingActivity_MembersInjector implements MembersInjector<BasicSettingActivity> {
  private final Provider<BasicSettingPresenter> mPresenterProvider;

  private BasicSettingActivity_MembersInjector(Provider<BasicSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BasicSettingActivity> create(
      Provider<BasicSettingPresenter> mPresenterProvider) {
    return new BasicSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasicSettingActivity instance) {
    // get() is called once per injection, so the provider, not this class, decides whether
    // instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BasicSettingActivity instance,
      BasicSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
