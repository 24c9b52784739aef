/*
 * Contract for delivery between branches. The Filter getters narrow which shops or delivery
 * centers are offered, and the double getters work out a price from ids, a quantity and a starting
 * price. parityDelivery gives a yes/no answer per goods and quantity. Like the other model
 * interfaces, it also supplies interceptors for item properties and life cycle, each optionally
 * async, plus an ItemMergeStrategy. List code can therefore add and merge detail items without
 * knowing which ERP variant is behind it.
 */
package com.garsavel.merchantassistant.base.product.IInterface;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.filter.Filter;

public interface IDeliveryModel {
    Filter getShopFilterOfRequestGoods(String selectedBranch);

    Filter getDeliveryCenterFilterOfRequestGoods();

    BranchInfo getDeliveryCenterOfRequestGoods(String branchId);

    Filter getShopFilterOfDeliveryOut(String goodsId);

    double getDeliveryPrice(String unitId, String branchId, String goodsId, double oldPrice, double quantity,
                            String unit, String infoRule, String spec, String currentBranchPrice);

    double getDeliveryPriceDiscount(String goodsId, double price);

    double getDeliverySpecPrice(String goodsId, String spec, double quantity, double price);

    double getItemDeliveryClassPrice(String goodsClassId, String branchId, double price);

    double getItemDeliveryPrice(String goodsId, String branchId, double quantity, double price);

    boolean parityDelivery(String goodsId, double quantity);

    <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(final boolean async);

    <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(final boolean async);

    <T> ItemMergeStrategy<T, T> getItemMergeStrategy();
}
