/*
 * Dagger members injector that puts a WaiMaiLoopModel from its Provider into the service's model
 * field. create wraps the provider, and each injectMembers call asks the provider again, so the
 * provider's own scope decides whether instances are shared.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XQWaiMaiLoopAutoHandelService_MembersInjector implements MembersInjector<XQWaiMaiLoopAutoHandelService> {
  private final Provider<WaiMaiLoopModel> modelProvider;

  private XQWaiMaiLoopAutoHandelService_MembersInjector(Provider<WaiMaiLoopModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<XQWaiMaiLoopAutoHandelService> create(
      Provider<WaiMaiLoopModel> modelProvider) {
    return new XQWaiMaiLoopAutoHandelService_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(XQWaiMaiLoopAutoHandelService instance) {
    // Fetches a model from the provider on every injection.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(XQWaiMaiLoopAutoHandelService instance, WaiMaiLoopModel model) {
    // Assigns the field directly, which needs model to stay non-private in the service.
    instance.model = model;
  }
}
