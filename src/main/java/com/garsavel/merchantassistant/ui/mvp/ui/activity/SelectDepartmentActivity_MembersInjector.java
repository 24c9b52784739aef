/*
 * Dagger members injector that sets the api field of a SelectDepartmentActivity from an Api
 * provider. create wraps one provider, and each injectMembers call takes a value from it and hands
 * it to injectApi, which only assigns the field.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;

public final class SelectDepartmentActivity_MembersInjector implements MembersInjector<SelectDepartmentActivity> {
  private final javax.inject.Provider apiProvider;

  private SelectDepartmentActivity_MembersInjector(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SelectDepartmentActivity> create(javax.inject.Provider apiProvider) {
    return new SelectDepartmentActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(SelectDepartmentActivity instance) {
    // The raw provider result is cast to Api here, because the provider field carries no type
    // argument.
    injectApi(instance, (Api) apiProvider.get());
  }

  public static void injectApi(SelectDepartmentActivity instance, Api api) {
    instance.api = api;
  }
}
