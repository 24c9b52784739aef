package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.model.LabelSettingModel;

/**
 * Fills LabelProfileActivity.model from modelProvider.
 */
public final class LabelProfileActivity_MembersInjector implements bg.a_2 {
  private final lg.d_2 modelProvider;

  private LabelProfileActivity_MembersInjector(lg.d_2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static bg.a_2 create(lg.d_2 modelProvider) {
    return new LabelProfileActivity_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((LabelProfileActivity) instance);
  }

  public void injectMembers(LabelProfileActivity instance) {
    injectModel(instance, (LabelSettingModel) modelProvider.get());
  }

  /**
   * Assigns the field directly, so model must stay non-private.
   */
  public static void injectModel(LabelProfileActivity instance, LabelSettingModel model) {
    instance.model = model;
  }
}
