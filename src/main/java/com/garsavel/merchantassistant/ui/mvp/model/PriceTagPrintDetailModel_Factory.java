/*
 * Supplies PriceTagPrintDetailModel instances by constructor injection: get() fetches an Api from
 * the held provider and passes it to newInstance, so each call returns a new model with its final
 * field already set.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class PriceTagPrintDetailModel_Factory implements javax.inject.Provider {
 private final javax.inject.Provider mApiProvider;

 private PriceTagPrintDetailModel_Factory(javax.inject.Provider mApiProvider) {
	 this.mApiProvider = mApiProvider;
 }

 @Override public PriceTagPrintDetailModel get() {
   return newInstance((Api) mApiProvider.get());
 }

 /**
  * Only stores the provider.
  */
 public static PriceTagPrintDetailModel_Factory create(javax.inject.Provider mApiProvider) {
	 return new PriceTagPrintDetailModel_Factory(mApiProvider);
 }

 /** Proxies {@link PriceTagPrintDetailModel#PriceTagPrintDetailModel(Api)}. */
 public static PriceTagPrintDetailModel newInstance(Api api) {
   return new PriceTagPrintDetailModel(api);
 }
}
