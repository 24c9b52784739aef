/*
 * Sets mApi on an existing PriceTagPrintModel from a held Api provider. Both injectMembers
 * overloads end in the static injectMApi, which PriceTagPrintModel_Factory also calls.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class PriceTagPrintModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private PriceTagPrintModel_MembersInjector(javax.inject.Provider mApiProvider) {
	 this.mApiProvider = mApiProvider;
 }

 public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
   return new PriceTagPrintModel_MembersInjector(mApiProvider);
 }

 /**
  * The cast throws ClassCastException for an instance of any other type.
  */
 public void injectMembers(Object instance) {
	  injectMembers((PriceTagPrintModel) instance);
 }

 public void injectMembers(PriceTagPrintModel instance) {
	  injectMApi(instance, (Api) mApiProvider.get());
 }

 public static void injectMApi(PriceTagPrintModel instance, Api mApi) {
	 instance.mApi = mApi;
 }
}
