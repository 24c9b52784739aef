/*
 * Supplies OriginalOrderModel instances by field injection: get() constructs the model with no
 * arguments, then calls OriginalOrderModel_MembersInjector.injectMApi with an Api fetched from the
 * held provider.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class OriginalOrderModel_Factory implements javax.inject.Provider {
 private final javax.inject.Provider mApiProvider;

 private OriginalOrderModel_Factory(javax.inject.Provider mApiProvider) {
	 this.mApiProvider = mApiProvider;
 }

 @Override public OriginalOrderModel get() {
   OriginalOrderModel instance = newInstance();
   OriginalOrderModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
   return instance;
 }

 /**
  * Stores the provider only; each later get() call asks it again and builds a new model.
  */
 public static OriginalOrderModel_Factory create(javax.inject.Provider mApiProvider) {
	 return new OriginalOrderModel_Factory(mApiProvider);
 }

 /** Proxies {@link OriginalOrderModel#OriginalOrderModel()}. */
 public static OriginalOrderModel newInstance() {
	 return new OriginalOrderModel();
 }
}
