/*
 * Supplies MyModel instances. get() builds one through the no-argument newInstance, then sets its
 * api field through MyModel_MembersInjector.injectApi with a value fetched from the held provider,
 * so each call returns a new model that is ready to use.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class MyModel_Factory implements javax.inject.Provider {
 private final javax.inject.Provider apiProvider;

 private MyModel_Factory(javax.inject.Provider apiProvider) {
	 this.apiProvider = apiProvider;
 }

 @Override public MyModel get() {
   MyModel instance = newInstance();
   MyModel_MembersInjector.injectApi(instance, (Api) apiProvider.get());
   return instance;
 }

 public static MyModel_Factory create(javax.inject.Provider apiProvider) {
	 return new MyModel_Factory(apiProvider);
 }

 /** Proxies {@link MyModel#MyModel()}. */
 public static MyModel newInstance() {
	 return new MyModel();
 }
}
