/*
 * Contract for procurement. It supplies a property interceptor, plus a life-cycle interceptor that
 * also takes a flag string, for adding DetailBean items. It looks up prices per unit, goods, spec,
 * branch and supplier. It lists supplier prices either from raw ids or from a DetailBean.
 * supControl gives a yes/no switch.
 */
package com.garsavel.merchantassistant.base.product.IInterface;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

public interface IProcurementModel {
    <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(final boolean async);

    <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(
            final String existAddSpencFlag, final boolean async);

    Price getPrice(String unitId, String goodsId, String spec, String branchId, String supplierId);

    double getStockPrice(String unitId, String goodsId, String spec, String branchId, String supplierId);

    List<SupPriceBean> GetShopSup(String unitId, String goodsId, String spec, String supplierId, String branchId);

    List<SupPriceBean> GetSup(DetailBean bean, String branchId);

    double getProcurementPrice(
                               String unitId, String goodsId, String repositoryId, String spec, String supId);

    boolean supControl();

    /**
     * The only merge strategy here fixed to DetailBean on both sides, where the other models
     * return a generic one.
     */
    ItemMergeStrategy<DetailBean, DetailBean> getProcuremenItemMergeStrategy();
}
