/*
 * A single yes/no permission query, obtained through ProductFactory.createFreshPurchaseModel.
 */
package com.garsavel.merchantassistant.base.product.IInterface;

public interface IFreshPurchaseModel {
    /**
     * 调货出货权限
     *
     * @return 是/否
     */
    boolean getDeliveryGrant();
}
