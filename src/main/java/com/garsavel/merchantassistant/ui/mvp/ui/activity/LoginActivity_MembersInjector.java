package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.presenter.LoginPresenter;

/**
 * Fills LoginActivity.mPresenter from mPresenterProvider.
 */
public final class LoginActivity_MembersInjector implements bg.a_2 {
  private final lg.d_2 mPresenterProvider;

  private LoginActivity_MembersInjector(lg.d_2 mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static bg.a_2 create(lg.d_2 mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((LoginActivity) instance);
  }

  public void injectMembers(LoginActivity instance) {
    injectMPresenter(instance, (LoginPresenter) mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must stay non-private.
   */
  public static void injectMPresenter(LoginActivity instance,
      LoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
