/*
 * Supplies the WX-series implementations of transfer, inventory, procurement, delivery, card
 * parsing and password checks, each built from the context held by BaseProductFactory. Every
 * create call returns a fresh instance. Any model not overridden here comes from the base factory.
 */
package com.garsavel.merchantassistant.base.product.type.wxseries;

import android.content.Context;

import com.garsavel.merchantassistant.base.product.IInterface.IDeliveryModel;
import com.garsavel.merchantassistant.base.product.IInterface.IProcurementModel;
import com.garsavel.merchantassistant.base.product.IInterface.IRFCardParse;
import com.garsavel.merchantassistant.base.product.IInterface.ITransferModel;
import com.garsavel.merchantassistant.base.product.IInterface.IVerifyPassword;
import com.garsavel.merchantassistant.base.product.IInterface.InventoryKeeperModel;
import com.garsavel.merchantassistant.base.product.base.BaseProductFactory;

public class WXSeriesFactory extends BaseProductFactory {

    public WXSeriesFactory(Context context) {
        super(context);
    }


    @Override
    public ITransferModel createITransferModel() {
        return new WXSeriesTransferModel(context);
    }

    /**
     * 门店盘点
     */
    @Override
    public InventoryKeeperModel createInventoryKeeper() {
        return new WXSeriesInventoryKeeperModel(context);
    }

    /**
     * 采购
     */
    @Override
    public IProcurementModel createProcurementModel() {
        // The price getter comes from the base factory's createBasePriceGet(), so procurement
        // prices depend on whatever that method returns.
        return new WXSeriesProcurementModel(context,createBasePriceGet());
    }

    @Override
    public IDeliveryModel createDeliveryModel() {
        return new WXSeriesDeliveryModel(context);
    }

    @Override
    public IRFCardParse createIRFCardParse() {
        // Card parsing and password checking take no constructor arguments, so they are built
        // without the context.
        return new WXSeriesRFCardParse();
    }

    @Override
    public IVerifyPassword createVerifyPassword() {
        return new WXSeriesVerifyPassword();
    }


}
