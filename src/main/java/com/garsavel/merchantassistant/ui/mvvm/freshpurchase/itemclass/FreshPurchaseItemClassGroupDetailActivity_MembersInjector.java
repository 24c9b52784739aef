package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass;

import lg.d_2;

public final class FreshPurchaseItemClassGroupDetailActivity_MembersInjector implements bg.a_2 {
  public static bg.a_2 create(d_2 mPresenterProvider) {
    return new FreshPurchaseItemClassGroupDetailActivity_MembersInjector(mPresenterProvider);
  }


  public static void injectMPresenter(FreshPurchaseItemClassGroupDetailActivity instance,
      FreshPurchaseItemClassGroupDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }


  private final d_2 mPresenterProvider;

  private FreshPurchaseItemClassGroupDetailActivity_MembersInjector(d_2 mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Untyped entry point. An instance that is not this activity throws ClassCastException at this
   * cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((FreshPurchaseItemClassGroupDetailActivity) instance);
  }

  public void injectMembers(FreshPurchaseItemClassGroupDetailActivity instance) {
    // This reads mPresenterProvider.get() on every call and casts the result. A value of any other
    // type throws ClassCastException.
    injectMPresenter(instance, (FreshPurchaseItemClassGroupDetailPresenter) mPresenterProvider.get());
  }
}
