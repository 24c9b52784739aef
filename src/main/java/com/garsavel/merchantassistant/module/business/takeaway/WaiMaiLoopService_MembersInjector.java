package com.garsavel.merchantassistant.module.business.takeaway;

import bg.a_2;

import com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel;

import lg.d_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WaiMaiLoopService_MembersInjector implements a_2 {
  // Asked once per injection, so each service instance receives whatever model the provider
  // returns then.
  private final d_2 modelProvider;

  private WaiMaiLoopService_MembersInjector(d_2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((WaiMaiLoopService) instance);
  }

  public void injectMembers(WaiMaiLoopService instance) {
    injectModel(instance, (WaiMaiLoopModel) modelProvider.get());
  }

  public static a_2 create(d_2 modelProvider) {
    return new WaiMaiLoopService_MembersInjector(modelProvider);
  }

  public static void injectModel(WaiMaiLoopService instance, WaiMaiLoopModel model) {
    // Assigns the field directly, which is why model cannot be private.
    instance.model = model;
  }
}
