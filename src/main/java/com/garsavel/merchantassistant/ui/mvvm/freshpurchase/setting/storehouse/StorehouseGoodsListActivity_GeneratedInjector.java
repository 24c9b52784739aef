/*
 * Injection method that Hilt_StorehouseGoodsListActivity.inject() calls on the activity component.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

public interface StorehouseGoodsListActivity_GeneratedInjector {
    void injectStorehouseGoodsListActivity(StorehouseGoodsListActivity storehouseGoodsListActivity);
}
