/*
 * Sets mApi on an existing OriginalOrderModel from a held Api provider.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class OriginalOrderModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private OriginalOrderModel_MembersInjector(javax.inject.Provider mApiProvider) {
	 this.mApiProvider = mApiProvider;
 }

 public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
   return new OriginalOrderModel_MembersInjector(mApiProvider);
 }

 /**
  * Casts and forwards, so an instance of any other type throws ClassCastException.
  */
 public void injectMembers(Object instance) {
	  injectMembers((OriginalOrderModel) instance);
 }

 public void injectMembers(OriginalOrderModel instance) {
	  injectMApi(instance, (Api) mApiProvider.get());
 }

 /**
  * Static so that the factory can assign the field without an injector instance.
  */
 public static void injectMApi(OriginalOrderModel instance, Api mApi) {
	 instance.mApi = mApi;
 }
}
