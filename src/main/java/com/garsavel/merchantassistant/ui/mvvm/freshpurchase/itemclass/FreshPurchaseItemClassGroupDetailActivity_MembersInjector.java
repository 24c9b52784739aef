/*
 * Fills the activity's presenter field from a provider. create wraps the provider, and each
 * injectMembers call asks it for a presenter and assigns it through injectMPresenter.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass;

import javax.inject.Provider;

public final class FreshPurchaseItemClassGroupDetailActivity_MembersInjector implements dagger.MembersInjector {
  public static dagger.MembersInjector create(Provider mPresenterProvider) {
    return new FreshPurchaseItemClassGroupDetailActivity_MembersInjector(mPresenterProvider);
  }


  public static void injectMPresenter(FreshPurchaseItemClassGroupDetailActivity instance,
      FreshPurchaseItemClassGroupDetailPresenter mPresenter) {
    // Assigns the field directly, so mPresenter must be visible within this package; the value is
    // stored without a null check.
    instance.mPresenter = mPresenter;
  }


  private final Provider mPresenterProvider;

  private FreshPurchaseItemClassGroupDetailActivity_MembersInjector(Provider mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((FreshPurchaseItemClassGroupDetailActivity) instance);
  }

  public void injectMembers(FreshPurchaseItemClassGroupDetailActivity instance) {
    // Calls get() on every injection, so whether two activities share one presenter depends on the
    // provider's scope.
    injectMPresenter(instance, (FreshPurchaseItemClassGroupDetailPresenter) mPresenterProvider.get());
  }
}
