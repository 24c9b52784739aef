/*
 * Fills a FreshPurchaseActivity's mPresenter field. injectMembers takes a value from the held
 * provider on every call and passes it to the static injectMPresenter, which writes the field
 * directly. Because the constructor is private, create is the only way to get an injector.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FreshPurchaseActivity_MembersInjector implements MembersInjector<FreshPurchaseActivity> {
  private final Provider<FreshPurchasePresenter> mPresenterProvider;

  private FreshPurchaseActivity_MembersInjector(
      Provider<FreshPurchasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FreshPurchaseActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<FreshPurchaseActivity> create(
      Provider<FreshPurchasePresenter> mPresenterProvider) {
    return new FreshPurchaseActivity_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(FreshPurchaseActivity instance,
      FreshPurchasePresenter mPresenter) {
    // A direct field write, so mPresenter must stay non-private and reachable from this package.
    instance.mPresenter = mPresenter;
  }
}
