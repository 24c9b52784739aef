/*
 * Sets StatusActivity's model field to a StatusModel from the provider; instances are built only
 * through create.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.model.StatusModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StatusActivity_MembersInjector implements MembersInjector<StatusActivity> {
  private final Provider<StatusModel> modelProvider;

  private StatusActivity_MembersInjector(Provider<StatusModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<StatusActivity> create(Provider<StatusModel> modelProvider) {
    return new StatusActivity_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(StatusActivity instance) {
    // Asks the provider on each call, so every injected activity gets whatever the binding
    // supplies.
    injectModel(instance, modelProvider.get());
  }

  /**
   * Works because StatusActivity's model has package access and this class shares its package.
   */
  public static void injectModel(StatusActivity instance, StatusModel model) {
    instance.model = model;
  }
}
