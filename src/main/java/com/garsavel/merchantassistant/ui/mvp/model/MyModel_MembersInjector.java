/*
 * Sets the api field of an existing MyModel from a held Api provider. Both injectMembers overloads
 * end in the static injectApi, which MyModel_Factory also calls directly, and the Object overload
 * throws ClassCastException for any other type.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class MyModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider apiProvider;

  private MyModel_MembersInjector(javax.inject.Provider apiProvider) {
	 this.apiProvider = apiProvider;
 }

 public static dagger.MembersInjector create(javax.inject.Provider apiProvider) {
   return new MyModel_MembersInjector(apiProvider);
 }

 public void injectMembers(Object instance) {
	  injectMembers((MyModel) instance);
 }

 public void injectMembers(MyModel instance) {
	  injectApi(instance, (Api) apiProvider.get());
 }

 public static void injectApi(MyModel instance, Api api) {
	 instance.api = api;
 }
}
