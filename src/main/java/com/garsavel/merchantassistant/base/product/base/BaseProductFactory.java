/*
 * An abstract ProductFactory whose create methods each return a new base implementation of a
 * product-model interface, most built from the context inherited from the superclass. Item search,
 * procurement and wholesale models also receive a price getter obtained by calling
 * createBasePriceGet, so a subclass that overrides that method changes the price source of all
 * three. Nothing is cached: every call constructs a fresh object. Subclasses supply whatever the
 * abstract parent still requires and may replace any single creator.
 */
package com.garsavel.merchantassistant.base.product.base;

import android.content.Context;

import com.garsavel.merchantassistant.base.product.IInterface.IBasePriceGet;
import com.garsavel.merchantassistant.base.product.IInterface.IDeliveryModel;
import com.garsavel.merchantassistant.base.product.IInterface.IFreshPurchaseModel;
import com.garsavel.merchantassistant.base.product.IInterface.IPricingModel;
import com.garsavel.merchantassistant.base.product.IInterface.IProcurementModel;
import com.garsavel.merchantassistant.base.product.IInterface.ISaleModel;
import com.garsavel.merchantassistant.base.product.IInterface.ITransferModel;
import com.garsavel.merchantassistant.base.product.IInterface.IWholesaleModel;
import com.garsavel.merchantassistant.base.product.IInterface.InventoryKeeperModel;
import com.garsavel.merchantassistant.base.product.IInterface.SearchItem;
import com.garsavel.merchantassistant.base.product.ProductFactory;

public abstract class BaseProductFactory extends ProductFactory {

    public BaseProductFactory(Context context) {
        super(context);
    }

    @Override
    public IBasePriceGet createBasePriceGet() {
        // Takes no context, unlike the other models built here.
        return new BasePriceGet();
    }

    @Override
    public IDeliveryModel createDeliveryModel() {
        return new BaseDeliveryModel(context);
    }

    @Override
    public IFreshPurchaseModel createFreshPurchaseModel() {
        return new BaseFreshPurchaseModel(context);
    }

    @Override
    public ITransferModel createITransferModel() {
        return new BaseTransferModel(context);
    }

    @Override
    public InventoryKeeperModel createInventoryKeeper() {
        return new BaseInventoryKeeperModel(context);
    }

    @Override
    public SearchItem createItemSearch() {
        // Goes through the overridable createBasePriceGet instead of constructing BasePriceGet
        // directly, so each search model gets its own new price getter, which may come from a
        // subclass.
        return new BaseSearchItem(context, createBasePriceGet());
    }

    @Override
    public IPricingModel createPricingModel() {
        return new BasePricingModel(context);
    }

    @Override
    public IProcurementModel createProcurementModel() {
        return new BaseProcurementModel(context, createBasePriceGet());
    }

    @Override
    public ISaleModel createSaleModel() {
        return new BaseSaleModel(context);
    }

    @Override
    public IWholesaleModel createWholesaleModel() {
        return new BaseWholesaleModel(context, createBasePriceGet());
    }
}
