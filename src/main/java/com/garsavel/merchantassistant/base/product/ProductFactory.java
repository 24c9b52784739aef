/*
 * An abstract factory that hands out every ERP-specific model (pricing, delivery, procurement,
 * search and the rest) from one object chosen by ERP version. newInstance tests ErpVersionType in
 * a fixed order and stores the matching subclass in a static field. instance creates that object
 * lazily on its first call and returns the same one afterwards. Callers reach a model through
 * instance(context) followed by a create method, so all models come from the same variant until
 * newInstance is called again.
 */
package com.garsavel.merchantassistant.base.product;

import android.content.Context;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.product.IInterface.IBasePriceGet;
import com.garsavel.merchantassistant.base.product.IInterface.IDeliveryModel;
import com.garsavel.merchantassistant.base.product.IInterface.IFreshPurchaseModel;
import com.garsavel.merchantassistant.base.product.IInterface.IPricingModel;
import com.garsavel.merchantassistant.base.product.IInterface.IProcurementModel;
import com.garsavel.merchantassistant.base.product.IInterface.IRFCardParse;
import com.garsavel.merchantassistant.base.product.IInterface.ISaleModel;
import com.garsavel.merchantassistant.base.product.IInterface.ITransferModel;
import com.garsavel.merchantassistant.base.product.IInterface.IVerifyPassword;
import com.garsavel.merchantassistant.base.product.IInterface.IWholesaleModel;
import com.garsavel.merchantassistant.base.product.IInterface.InventoryKeeperModel;
import com.garsavel.merchantassistant.base.product.IInterface.SearchItem;
import com.garsavel.merchantassistant.base.product.type.wxseries.WXSeriesFactory;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSV9Factory;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.product.type.yuyun.YuYunFactory;
import com.garsavel.merchantassistant.base.product.type.zhihaijing.ZhiHaiJingFactory;
import com.garsavel.merchantassistant.base.product.type.zy.ZYFactory;

public abstract class ProductFactory {
    protected final Context context;

    /**
     * It is volatile so that the unlocked first read in instance sees a fully built factory once
     * newInstance has published it.
     */
    private static volatile ProductFactory productFactory;

    public ProductFactory(Context context) {
        // Keeping the application context, not the caller's, stops the static singleton from
        // holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static ProductFactory instance(Context context) {
        // Double-checked locking. The outer test skips the lock once the field is set, and the
        // inner test under the lock stops two threads from both building a factory.
        if (productFactory == null) {
            synchronized (ProductFactory.class) {
                if (productFactory == null) {
                    // newInstance assigns the field itself, so its return value is not needed. It
                    // locks the same ProductFactory.class monitor, which this thread may re-enter.
                    newInstance(context);
                }
            }
        }
        // Later calls return the stored factory and ignore their context argument.
        return productFactory;
    }

    /**
     * Always builds and stores a new factory, replacing any earlier one. Callers still holding the
     * old factory or models made from it keep using those.
     */
    public static synchronized ProductFactory newInstance(Context context) {
        // The first matching check wins, so a version that satisfied two checks would get the
        // earlier branch's factory.
        if (ErpVersionType.isWaXiao() || ErpVersionType.isXiaoWaOrSaas()) {
            productFactory = new WXSeriesFactory(context);
        } else if (ErpVersionType.isZhiHaiJingOrYunJing()) {
            productFactory = new ZhiHaiJingFactory(context);
        } else if (ErpVersionType.isYunFan()) {
            productFactory = new YunFanFactory(context);
        } else if (ErpVersionType.isYuYun()) {
            productFactory = new YuYunFactory(context);
        } else if (ErpVersionType.isZhiYing()) {
            productFactory = new ZYFactory(context);
        } else {
            // Any version that matches none of the checks above gets YSV9Factory.
            productFactory = new YSV9Factory(context);
        }
        return productFactory;
    }

    /**
     * Each concrete factory must supply every model below. There is no shared default here.
     */
    public abstract IPricingModel createPricingModel();

    public abstract IFreshPurchaseModel createFreshPurchaseModel();

    public abstract IDeliveryModel createDeliveryModel();

    public abstract InventoryKeeperModel createInventoryKeeper();

    public abstract IProcurementModel createProcurementModel();

    public abstract ITransferModel createITransferModel();

    public abstract IBasePriceGet createBasePriceGet();

    public abstract IWholesaleModel createWholesaleModel();

    public abstract IVerifyPassword createVerifyPassword();

    public abstract SearchItem createItemSearch();

    public abstract IRFCardParse createIRFCardParse();

    public abstract ISaleModel createSaleModel();
}
