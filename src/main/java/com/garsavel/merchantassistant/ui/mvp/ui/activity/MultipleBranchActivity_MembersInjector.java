package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import bg.a_2;
import com.garsavel.merchantassistant.ui.mvp.model.BranchModel;
import lg.d_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultipleBranchActivity_MembersInjector implements a_2 {
  private final d_2 modelProvider;

  private MultipleBranchActivity_MembersInjector(d_2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static a_2 create(d_2 modelProvider) {
    return new MultipleBranchActivity_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((MultipleBranchActivity) instance);
  }

  public void injectMembers(MultipleBranchActivity instance) {
    injectModel(instance, (BranchModel) modelProvider.get());
  }

  public static void injectModel(MultipleBranchActivity instance, BranchModel model) {
    instance.model = model;
  }
}
