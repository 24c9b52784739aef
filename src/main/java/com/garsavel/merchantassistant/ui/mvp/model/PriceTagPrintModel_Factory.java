/*
 * Supplies PriceTagPrintModel instances by field injection: get() constructs the model with no
 * arguments, then has PriceTagPrintModel_MembersInjector.injectMApi set its Api from the held
 * provider, so callers never receive a model with the field unset.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class PriceTagPrintModel_Factory implements javax.inject.Provider {
 private final javax.inject.Provider mApiProvider;

 private PriceTagPrintModel_Factory(javax.inject.Provider mApiProvider) {
	 this.mApiProvider = mApiProvider;
 }

 @Override public PriceTagPrintModel get() {
   PriceTagPrintModel instance = newInstance();
   PriceTagPrintModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
   return instance;
 }

 /**
  * Wraps the provider; nothing is fetched until get() runs.
  */
 public static PriceTagPrintModel_Factory create(javax.inject.Provider mApiProvider) {
	 return new PriceTagPrintModel_Factory(mApiProvider);
 }

 /** Proxies {@link PriceTagPrintModel#PriceTagPrintModel()}. */
 public static PriceTagPrintModel newInstance() {
	 return new PriceTagPrintModel();
 }
}
