/*
 * Supplies the YSV9 implementations of pricing, transfer, inventory, wholesale, card parsing and
 * password checks, and uses YSZYDeliveryModel for delivery. Each create call builds a new object
 * from the context held by BaseProductFactory. Anything not overridden falls back to the base
 * factory.
 */
package com.garsavel.merchantassistant.base.product.type.ysv9;

import android.content.Context;

import com.garsavel.merchantassistant.base.product.IInterface.IDeliveryModel;
import com.garsavel.merchantassistant.base.product.IInterface.IPricingModel;
import com.garsavel.merchantassistant.base.product.IInterface.IRFCardParse;
import com.garsavel.merchantassistant.base.product.IInterface.ITransferModel;
import com.garsavel.merchantassistant.base.product.IInterface.IVerifyPassword;
import com.garsavel.merchantassistant.base.product.IInterface.IWholesaleModel;
import com.garsavel.merchantassistant.base.product.IInterface.InventoryKeeperModel;
import com.garsavel.merchantassistant.base.product.base.BaseProductFactory;

public class YSV9Factory extends BaseProductFactory {

    public YSV9Factory(Context context) {
        super(context);
    }

    @Override
    public IPricingModel createPricingModel() {
        return new YSV9PricingModel(context);
    }


    @Override
    public ITransferModel createITransferModel() {
        return new YSV9TransferModel(context);
    }


    /**
     * 门店盘点
     */
    @Override
    public InventoryKeeperModel createInventoryKeeper() {
        return new YSV9InventoryKeeperModel(context);
    }

    @Override
    public IWholesaleModel createWholesaleModel() {
        // Wholesale is the only model here that is given a price getter, taken from the base
        // factory's createBasePriceGet().
        return new YSV9WholesaleModel(context,createBasePriceGet());
    }

    @Override
    public IDeliveryModel createDeliveryModel() {
        // Delivery is served by YSZYDeliveryModel, not by a YSV9-named class.
        return new YSZYDeliveryModel(context);
    }


    @Override
    public IRFCardParse createIRFCardParse() {
        return new YSV9RFCardParse();
    }


    @Override
    public IVerifyPassword createVerifyPassword() {
        return new YSV9VerifyPassword();
    }

}
