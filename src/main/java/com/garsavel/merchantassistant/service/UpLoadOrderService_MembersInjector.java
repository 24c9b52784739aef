package com.garsavel.merchantassistant.service;

import bg.a_2;

import com.garsavel.merchantassistant.ui.mvp.model.UpLoadOrderModel;

import lg.d_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpLoadOrderService_MembersInjector implements a_2<UpLoadOrderService> {
  private final d_2<UpLoadOrderModel> modelProvider;

  // Private; instances come only from create.
  private UpLoadOrderService_MembersInjector(d_2<UpLoadOrderModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(UpLoadOrderService instance) {
    // A new provider.get() on every injection, so whether the model is shared depends on that
    // provider.
    injectModel(instance, modelProvider.get());
  }

  public static a_2<UpLoadOrderService> create(
      d_2<UpLoadOrderModel> modelProvider) {
    return new UpLoadOrderService_MembersInjector(modelProvider);
  }

  // Writes the package-private field directly, so it can be called without an injector instance.
  public static void injectModel(UpLoadOrderService instance, UpLoadOrderModel model) {
    instance.model = model;
  }
}
