package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class MyModel_Factory implements lg.d_2 {
 private final lg.d_2 apiProvider;

 private MyModel_Factory(lg.d_2 apiProvider) {
	 this.apiProvider = apiProvider;
 }

 /**
  * Builds with the no-argument constructor, then injects api through MyModel_MembersInjector
  * before returning.
  */
 @Override public MyModel get() {
   MyModel instance = newInstance();
   MyModel_MembersInjector.injectApi(instance, (Api) apiProvider.get());
   return instance;
 }

 public static MyModel_Factory create(lg.d_2 apiProvider) {
	 return new MyModel_Factory(apiProvider);
 }

 /** Proxies {@link MyModel#MyModel()}. */
 public static MyModel newInstance() {
	 return new MyModel();
 }
}
