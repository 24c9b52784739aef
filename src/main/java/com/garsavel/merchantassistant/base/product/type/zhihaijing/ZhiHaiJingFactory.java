/*
 * Builds the ZhiHaiJing product components: its own delivery model, with transfer, procurement,
 * card parsing, password checking and inventory keeping all taken from the WX series
 * implementations. Every model that needs it receives the factory's Android context. Anything not
 * overridden here, such as the price getter, comes from BaseProductFactory.
 */
package com.garsavel.merchantassistant.base.product.type.zhihaijing;

import android.content.Context;

import com.garsavel.merchantassistant.base.product.IInterface.IDeliveryModel;
import com.garsavel.merchantassistant.base.product.IInterface.IProcurementModel;
import com.garsavel.merchantassistant.base.product.IInterface.IRFCardParse;
import com.garsavel.merchantassistant.base.product.IInterface.ITransferModel;
import com.garsavel.merchantassistant.base.product.IInterface.IVerifyPassword;
import com.garsavel.merchantassistant.base.product.IInterface.InventoryKeeperModel;
import com.garsavel.merchantassistant.base.product.base.BaseProductFactory;
import com.garsavel.merchantassistant.base.product.type.wxseries.WXSeriesInventoryKeeperModel;
import com.garsavel.merchantassistant.base.product.type.wxseries.WXSeriesProcurementModel;
import com.garsavel.merchantassistant.base.product.type.wxseries.WXSeriesRFCardParse;
import com.garsavel.merchantassistant.base.product.type.wxseries.WXSeriesTransferModel;
import com.garsavel.merchantassistant.base.product.type.wxseries.WXSeriesVerifyPassword;

public class ZhiHaiJingFactory extends BaseProductFactory {
    public ZhiHaiJingFactory(Context context) {
        super(context);
    }

    @Override
    public IDeliveryModel createDeliveryModel() {
        return new ZhiHaiJingDeliveryModel(context);
    }

    @Override
    public ITransferModel createITransferModel() {
        return new WXSeriesTransferModel(context);
    }

    @Override
    public IProcurementModel createProcurementModel() {
        // This class does not override createBasePriceGet, so the price getter handed to the
        // procurement model is the one built by BaseProductFactory.
        return new WXSeriesProcurementModel(context, createBasePriceGet());
    }

    @Override
    public IRFCardParse createIRFCardParse() {
        return new WXSeriesRFCardParse();
    }

    @Override
    public IVerifyPassword createVerifyPassword() {
        return new WXSeriesVerifyPassword();
    }

    @Override
    public InventoryKeeperModel createInventoryKeeper() {
        // Like every create method here, this returns a new instance on each call; the factory
        // caches nothing.
        return new WXSeriesInventoryKeeperModel(context);
    }
}
