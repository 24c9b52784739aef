package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.presenter.ShiftWorkStatisticPresenter;

import provider.Provider2;

/**
 * Fills the activity's presenter field. The provider is queried again on every injectMembers call.
 */
public final class ShiftWorkStatisticActivity_MembersInjector implements bg.a_2<ShiftWorkStatisticActivity> {
  private final Provider2<ShiftWorkStatisticPresenter> mPresenterProvider;

  private ShiftWorkStatisticActivity_MembersInjector(Provider2<ShiftWorkStatisticPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ShiftWorkStatisticActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static bg.a_2<ShiftWorkStatisticActivity> create(
      Provider2<ShiftWorkStatisticPresenter> mPresenterProvider) {
    return new ShiftWorkStatisticActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Static so it can run without an injector instance. It needs the target field to be
   * non-private.
   */
  public static void injectMPresenter(ShiftWorkStatisticActivity instance,
      ShiftWorkStatisticPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
