/*
 * Sets the model field of an UpLoadOrderService from a provider. create wraps the provider;
 * injectMembers fetches one model per call and passes it to injectModel, which writes the
 * package-private field directly.
 */
package com.garsavel.merchantassistant.service;

import dagger.MembersInjector;

import com.garsavel.merchantassistant.ui.mvp.model.UpLoadOrderModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpLoadOrderService_MembersInjector implements MembersInjector<UpLoadOrderService> {
  private final Provider<UpLoadOrderModel> modelProvider;

  private UpLoadOrderService_MembersInjector(Provider<UpLoadOrderModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(UpLoadOrderService instance) {
    // Calls get on each injection, so whether instances are shared depends on the provider.
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<UpLoadOrderService> create(
      Provider<UpLoadOrderModel> modelProvider) {
    return new UpLoadOrderService_MembersInjector(modelProvider);
  }

  public static void injectModel(UpLoadOrderService instance, UpLoadOrderModel model) {
    instance.model = model;
  }
}
