/*
 * Inventory counting needs only property and life-cycle interceptors, with no merge strategy or
 * price lookups.
 */
package com.garsavel.merchantassistant.base.product.IInterface;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;

public interface InventoryKeeperModel {
    <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(final boolean async);

    <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(final boolean async);
}
