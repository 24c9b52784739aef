/*
 * Supplies MoveStoreHouseDetailModel instances by constructor injection: get() pulls an Api from
 * the held provider and passes it to newInstance, so every call builds a new model.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class MoveStoreHouseDetailModel_Factory implements javax.inject.Provider {
 private final javax.inject.Provider mApiProvider;

 private MoveStoreHouseDetailModel_Factory(javax.inject.Provider mApiProvider) {
	 this.mApiProvider = mApiProvider;
 }

 @Override public MoveStoreHouseDetailModel get() {
	 return newInstance((Api) mApiProvider.get());
 }

 /**
  * Only wraps the provider; nothing is fetched from it until get() runs.
  */
 public static MoveStoreHouseDetailModel_Factory create(javax.inject.Provider mApiProvider) {
	 return new MoveStoreHouseDetailModel_Factory(mApiProvider);
 }

 /** Proxies {@link MoveStoreHouseDetailModel#MoveStoreHouseDetailModel(Api)}. */
 public static MoveStoreHouseDetailModel newInstance(Api api) {
	 return new MoveStoreHouseDetailModel(api);
 }
}
