/*
 * Contract for wholesale. It supplies the usual property and life-cycle interceptors and a merge
 * strategy. It returns a Price for a DetailBean given customer and unit, and double prices by
 * customer, spec, or item with a prior price as input.
 */
package com.garsavel.merchantassistant.base.product.IInterface;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.net.response.DetailBean;

public interface IWholesaleModel {
    <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(final boolean async);

    <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(final boolean async);

    <T> ItemMergeStrategy<T, T> getItemMergeStrategy();

    Price getWholesalePrice(DetailBean bean, String cust, String unit);

    double getCustPrice(String itemId, String customerId, String unitId, String specId, String unitCoef);
    double getSpecPrice(String itemId, String unitId, String specId, String baseId);
    double getItemSmprice(String itemId, String specId, double oldPrice, String unitId);
}
