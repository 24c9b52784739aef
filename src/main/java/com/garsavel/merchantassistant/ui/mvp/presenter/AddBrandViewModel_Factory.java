/*
 * Builds AddBrandViewModel instances for Dagger: get() pulls a fresh ItemBrandModel from the held
 * provider on every call and hands it to newInstance, so each get() returns a new view model. The
 * constructor is private, so the factory is obtained only through create().
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.ItemBrandModel;

import javax.inject.Provider;

public final class AddBrandViewModel_Factory implements Provider<AddBrandViewModel> {
  private final Provider<ItemBrandModel> itemBrandModelProvider;

  private AddBrandViewModel_Factory(Provider<ItemBrandModel> itemBrandModelProvider) {
    this.itemBrandModelProvider = itemBrandModelProvider;
  }

  @Override
  public AddBrandViewModel get() {
    return newInstance(itemBrandModelProvider.get());
  }

  public static AddBrandViewModel_Factory create(Provider<ItemBrandModel> itemBrandModelProvider) {
    return new AddBrandViewModel_Factory(itemBrandModelProvider);
  }

  public static AddBrandViewModel newInstance(ItemBrandModel itemBrandModel) {
    return new AddBrandViewModel(itemBrandModel);
  }
}
