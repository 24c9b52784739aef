/*
 * Declares the single entry point Hilt calls to fill a StoreListActivity's dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting.store;

public interface StoreListActivity_GeneratedInjector {
  void injectStoreListActivity(StoreListActivity activity);
}
