/*
 * Declares the hook that injects dependencies into a ShoppeManageActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface ShoppeManageActivity_GeneratedInjector {
  public abstract void injectShoppeManageActivity(ShoppeManageActivity shoppeManageActivity);
}
