/*
 * Declares the hook that injects dependencies into a StoreInventoryActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface StoreInventoryActivity_GeneratedInjector {
  public abstract void injectStoreInventoryActivity(StoreInventoryActivity storeInventoryActivity);
}
