/*
 * Injects the LabelSettingModel dependency into LabelProfileActivity. create wraps a provider, and
 * each injectMembers call takes a fresh value from that provider and assigns it to the activity's
 * public model field.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.model.LabelSettingModel;

public final class LabelProfileActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider modelProvider;

  private LabelProfileActivity_MembersInjector(javax.inject.Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider modelProvider) {
    return new LabelProfileActivity_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts and delegates to the typed overload; passing any other type throws ClassCastException.
    injectMembers((LabelProfileActivity) instance);
  }

  public void injectMembers(LabelProfileActivity instance) {
    injectModel(instance, (LabelSettingModel) modelProvider.get());
  }

  /**
   * Writes the field directly, which is why LabelProfileActivity.model must not be private.
   */
  public static void injectModel(LabelProfileActivity instance, LabelSettingModel model) {
    instance.model = model;
  }
}
