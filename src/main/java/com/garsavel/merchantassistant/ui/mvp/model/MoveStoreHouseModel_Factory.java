/*
 * Supplies MoveStoreHouseModel instances by field injection, since the model has only a
 * no-argument constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class MoveStoreHouseModel_Factory implements javax.inject.Provider {
 private final javax.inject.Provider mApiProvider;

 private MoveStoreHouseModel_Factory(javax.inject.Provider mApiProvider) {
	 this.mApiProvider = mApiProvider;
 }

 /**
  * The model is built first and then given an Api from the provider, so the returned instance
  * already has mApi set; each call builds a new model.
  */
 @Override public MoveStoreHouseModel get() {
   MoveStoreHouseModel instance = newInstance();
   MoveStoreHouseModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
   return instance;
 }

 public static MoveStoreHouseModel_Factory create(javax.inject.Provider mApiProvider) {
	 return new MoveStoreHouseModel_Factory(mApiProvider);
 }

 /** Proxies {@link MoveStoreHouseModel#MoveStoreHouseModel()}. */
 public static MoveStoreHouseModel newInstance() {
	 return new MoveStoreHouseModel();
 }
}
