/*
 * Dagger members injector that sets WarehouseManagementActivity's model field to a
 * StorehouseGoodsSetModel from its provider. The untyped injectMembers casts and delegates to the
 * typed overload, which calls the static injectModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehouseManagementActivity_MembersInjector implements MembersInjector {
  private final Provider modelProvider;

  private WarehouseManagementActivity_MembersInjector(
      Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector create(
      Provider modelProvider) {
    return new WarehouseManagementActivity_MembersInjector(modelProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((WarehouseManagementActivity) instance);
  }

  public void injectMembers(WarehouseManagementActivity instance) {
    // A model is fetched from the provider on every injection.
    injectModel(instance, (StorehouseGoodsSetModel) modelProvider.get());
  }

  public static void injectModel(WarehouseManagementActivity instance,
      StorehouseGoodsSetModel model) {
    // Assigns the field directly, so model must stay visible to this package and not be private.
    instance.model = model;
  }
}
