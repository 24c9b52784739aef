package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class MoveStoreHouseModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private MoveStoreHouseModel_MembersInjector(lg.d_2 mApiProvider) {
	 this.mApiProvider = mApiProvider;
 }

 public static bg.a_2 create(lg.d_2 mApiProvider) {
   return new MoveStoreHouseModel_MembersInjector(mApiProvider);
 }

 /**
  * Casts, so any argument that is not a MoveStoreHouseModel throws ClassCastException.
  */
 public void injectMembers(Object instance) {
	  injectMembers((MoveStoreHouseModel) instance);
 }

 public void injectMembers(MoveStoreHouseModel instance) {
	  injectMApi(instance, (Api) mApiProvider.get());
 }

 /**
  * Overwrites any mApi that is already set.
  */
 public static void injectMApi(MoveStoreHouseModel instance, Api mApi) {
	 instance.mApi = mApi;
 }
}
