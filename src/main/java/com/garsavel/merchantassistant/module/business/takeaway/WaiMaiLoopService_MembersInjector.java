/*
 * Fills the service's model field from a provider: create wraps the provider, and each
 * injectMembers call fetches a model and assigns it through injectModel.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import dagger.MembersInjector;

import com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WaiMaiLoopService_MembersInjector implements MembersInjector {
  private final Provider modelProvider;

  private WaiMaiLoopService_MembersInjector(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry casts and delegates, so any other object type throws ClassCastException.
    injectMembers((WaiMaiLoopService) instance);
  }

  public void injectMembers(WaiMaiLoopService instance) {
    injectModel(instance, (WaiMaiLoopModel) modelProvider.get());
  }

  public static MembersInjector create(Provider modelProvider) {
    return new WaiMaiLoopService_MembersInjector(modelProvider);
  }

  public static void injectModel(WaiMaiLoopService instance, WaiMaiLoopModel model) {
    // The field must not be private for this direct assignment from the same package to compile.
    instance.model = model;
  }
}
