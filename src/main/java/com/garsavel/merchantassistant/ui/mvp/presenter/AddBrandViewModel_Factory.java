package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.ItemBrandModel;

import inject.InstanceProvider;

/**
 * Factory that builds a new AddBrandViewModel on every get() call, taking a fresh ItemBrandModel
 * from its provider each time.
 */
public final class AddBrandViewModel_Factory implements InstanceProvider<AddBrandViewModel> {
  private final InstanceProvider<ItemBrandModel> itemBrandModelProvider;

  private AddBrandViewModel_Factory(InstanceProvider<ItemBrandModel> itemBrandModelProvider) {
    this.itemBrandModelProvider = itemBrandModelProvider;
  }

  @Override
  public AddBrandViewModel get() {
    return newInstance(itemBrandModelProvider.get());
  }

  public static AddBrandViewModel_Factory create(InstanceProvider<ItemBrandModel> itemBrandModelProvider) {
    return new AddBrandViewModel_Factory(itemBrandModelProvider);
  }

  /**
   * Static construction path, so callers can build the view model without a provider.
   */
  public static AddBrandViewModel newInstance(ItemBrandModel itemBrandModel) {
    return new AddBrandViewModel(itemBrandModel);
  }
}
