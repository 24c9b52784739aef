/*
 * Adapts the static item checks of several model classes to ItemAddInterceptor, choosing one check
 * by an integer mode fixed at construction.
 */
package com.garsavel.merchantassistant.base.product.base;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.product.type.wxseries.WXSeriesInventoryKeeperModel;
import com.garsavel.merchantassistant.base.product.type.wxseries.WXSeriesProcurementModel;
import com.garsavel.merchantassistant.base.product.type.wxseries.WXSeriesTransferModel;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSZYDeliveryModel;
import com.garsavel.merchantassistant.net.response.DetailBean;

public final class ModelDispatchInterceptor implements ItemAddInterceptor {
    /**
     * 0 selects the delivery check, 1 pricing, 2 wholesale, 3 to 5 the WXSeries inventory,
     * procurement and transfer checks, and any other value the YSZY delivery check.
     */
    public final int mode;
    /**
     * Passed unchanged as the first argument of whichever check the mode selects.
     */
    public final boolean enabled;

    public ModelDispatchInterceptor(int mode , boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    /**
     * data is cast to DetailBean, so any other type throws ClassCastException. The result is the
     * selected check's own return value.
     */
    public final boolean strategy(Object data) {
        switch(this.mode) {
            case 0:
                return BaseDeliveryModel.checkItemProperty(this.enabled, (DetailBean)data);
            case 1:
                return BasePricingModel.isPropertyBlocked(this.enabled, (DetailBean)data);
            case 2:
                return BaseWholesaleModel.checkItemProperty(this.enabled, (DetailBean)data);
            case 3:
                return WXSeriesInventoryKeeperModel.isServiceItem(this.enabled, (DetailBean)data);
            case 4:
                return WXSeriesProcurementModel.checkItemRestricted(this.enabled, (DetailBean)data);
            case 5:
                return WXSeriesTransferModel.checkItemRestricted(this.enabled,(DetailBean)data);
            default:
                return YSZYDeliveryModel.isPropertyBlocked(this.enabled,(DetailBean)data);
        }
    }
}
