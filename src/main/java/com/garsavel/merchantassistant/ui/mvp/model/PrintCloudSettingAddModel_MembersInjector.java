/*
 * Sets the api field of an existing PrintCloudSettingAddModel from a held Api provider. The Object
 * overload casts, which throws ClassCastException for another type. The typed overload fetches
 * from the provider on each call and hands the value to the static injectApi, which the factory
 * also uses.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class PrintCloudSettingAddModel_MembersInjector
    implements dagger.MembersInjector {
  private final javax.inject.Provider apiProvider;

  private PrintCloudSettingAddModel_MembersInjector(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider apiProvider) {
    return new PrintCloudSettingAddModel_MembersInjector(apiProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((PrintCloudSettingAddModel) instance);
  }

  public void injectMembers(PrintCloudSettingAddModel instance) {
    injectApi(instance, (Api) apiProvider.get());
  }

  public static void injectApi(PrintCloudSettingAddModel instance, Api api) {
    instance.api = api;
  }
}
