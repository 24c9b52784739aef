/*
 * Supplies the hooks that item list code uses for pricing: a property interceptor and a life-cycle
 * interceptor, each optionally async, and a strategy for merging items.
 */
package com.garsavel.merchantassistant.base.product.IInterface;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.net.response.DetailBean;

public interface IPricingModel {
    <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(final boolean async);

    <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(final boolean async);

    <T> ItemMergeStrategy<T, T> getItemMergeStrategy();
}
