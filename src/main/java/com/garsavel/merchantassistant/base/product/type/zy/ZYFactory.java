/*
 * Builds the ZY product components, combining the YS series delivery model and the YSV9 card
 * parser with ZY's own fresh-purchase permission check, password verifier and inventory keeper.
 * Methods it does not override, including those for price and procurement, come from
 * BaseProductFactory.
 */
package com.garsavel.merchantassistant.base.product.type.zy;

import android.content.Context;

import com.garsavel.merchantassistant.base.product.IInterface.IDeliveryModel;
import com.garsavel.merchantassistant.base.product.IInterface.IFreshPurchaseModel;
import com.garsavel.merchantassistant.base.product.IInterface.IRFCardParse;
import com.garsavel.merchantassistant.base.product.IInterface.IVerifyPassword;
import com.garsavel.merchantassistant.base.product.IInterface.InventoryKeeperModel;
import com.garsavel.merchantassistant.base.product.base.BaseProductFactory;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSV9RFCardParse;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSZYDeliveryModel;

public class ZYFactory extends BaseProductFactory {
    public ZYFactory(Context context) {
        super(context);
    }

    @Override
    public IDeliveryModel createDeliveryModel() {
        return new YSZYDeliveryModel(context);
    }

    @Override
    public IFreshPurchaseModel createFreshPurchaseModel() {
        // ZYFreshPurchaseModel keeps no state and reads the shop code, grants and settings at call
        // time, so unlike the other models it needs no context.
        return new ZYFreshPurchaseModel();
    }

    @Override
    public IRFCardParse createIRFCardParse() {
        return new YSV9RFCardParse();
    }

    @Override
    public IVerifyPassword createVerifyPassword() {
        return new ZYVerifyPassword();
    }

    @Override
    public InventoryKeeperModel createInventoryKeeper() {
        return new ZYInventoryKeeperModel(context);
    }
}
