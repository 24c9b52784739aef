package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class OriginalOrderModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private OriginalOrderModel_MembersInjector(lg.d_2 mApiProvider) {
	 this.mApiProvider = mApiProvider;
 }

 public static bg.a_2 create(lg.d_2 mApiProvider) {
   return new OriginalOrderModel_MembersInjector(mApiProvider);
 }

 /**
  * Casts, so any argument that is not an OriginalOrderModel throws ClassCastException.
  */
 public void injectMembers(Object instance) {
	  injectMembers((OriginalOrderModel) instance);
 }

 public void injectMembers(OriginalOrderModel instance) {
	  injectMApi(instance, (Api) mApiProvider.get());
 }

 /**
  * Overwrites any mApi that is already set.
  */
 public static void injectMApi(OriginalOrderModel instance, Api mApi) {
	 instance.mApi = mApi;
 }
}
