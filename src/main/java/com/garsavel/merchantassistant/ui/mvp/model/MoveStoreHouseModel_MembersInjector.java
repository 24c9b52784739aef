/*
 * Sets the Api field of an existing MoveStoreHouseModel from a held provider. The Object overload
 * casts and forwards, so passing an object of another type throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class MoveStoreHouseModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private MoveStoreHouseModel_MembersInjector(javax.inject.Provider mApiProvider) {
	 this.mApiProvider = mApiProvider;
 }

 public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
   return new MoveStoreHouseModel_MembersInjector(mApiProvider);
 }

 public void injectMembers(Object instance) {
	  injectMembers((MoveStoreHouseModel) instance);
 }

 public void injectMembers(MoveStoreHouseModel instance) {
	  injectMApi(instance, (Api) mApiProvider.get());
 }

 /**
  * Static so that MoveStoreHouseModel_Factory can set the field without building an injector.
  */
 public static void injectMApi(MoveStoreHouseModel instance, Api mApi) {
	 instance.mApi = mApi;
 }
}
