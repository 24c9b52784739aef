package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class PriceTagPrintModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private PriceTagPrintModel_MembersInjector(lg.d_2 mApiProvider) {
	 this.mApiProvider = mApiProvider;
 }

 public static bg.a_2 create(lg.d_2 mApiProvider) {
   return new PriceTagPrintModel_MembersInjector(mApiProvider);
 }

 /**
  * Casts, so any argument that is not a PriceTagPrintModel throws ClassCastException.
  */
 public void injectMembers(Object instance) {
	  injectMembers((PriceTagPrintModel) instance);
 }

 public void injectMembers(PriceTagPrintModel instance) {
	  injectMApi(instance, (Api) mApiProvider.get());
 }

 /**
  * Overwrites any mApi that is already set.
  */
 public static void injectMApi(PriceTagPrintModel instance, Api mApi) {
	 instance.mApi = mApi;
 }
}
