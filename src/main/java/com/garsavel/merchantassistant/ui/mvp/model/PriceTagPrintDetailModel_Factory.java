package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class PriceTagPrintDetailModel_Factory implements lg.d_2 {
 private final lg.d_2 mApiProvider;

 private PriceTagPrintDetailModel_Factory(lg.d_2 mApiProvider) {
	 this.mApiProvider = mApiProvider;
 }

 /**
  * Constructor injection: mApiProvider.get() is called once for each new PriceTagPrintDetailModel.
  */
 @Override public PriceTagPrintDetailModel get() {
   return newInstance((Api) mApiProvider.get());
 }

 public static PriceTagPrintDetailModel_Factory create(lg.d_2 mApiProvider) {
	 return new PriceTagPrintDetailModel_Factory(mApiProvider);
 }

 /** Proxies {@link PriceTagPrintDetailModel#PriceTagPrintDetailModel(Api)}. */
 public static PriceTagPrintDetailModel newInstance(Api api) {
   return new PriceTagPrintDetailModel(api);
 }
}
