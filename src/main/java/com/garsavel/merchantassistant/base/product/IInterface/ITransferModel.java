/*
 * Contract for stock transfer. Two Filters pick the outgoing side and, per branch id, the incoming
 * side, while property and life-cycle interceptors plus a merge strategy plug into item list
 * handling.
 */
package com.garsavel.merchantassistant.base.product.IInterface;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.filter.Filter;

public interface ITransferModel {
    Filter getTransferOutFilter();

    Filter getTransferInFilter(String branchId);

    <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(final boolean async);

    <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(final boolean async);

    <T> ItemMergeStrategy<T, T> getItemMergeStrategy();
}
