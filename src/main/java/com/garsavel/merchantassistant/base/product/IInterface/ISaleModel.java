/*
 * Sales needs only the life-cycle interceptor, not property interceptors or a merge strategy.
 */
package com.garsavel.merchantassistant.base.product.IInterface;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;

public interface ISaleModel {
    <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(final boolean async);
}
