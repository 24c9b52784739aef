/*
 * Implements many unrelated callback interfaces in one class, with an int kind fixed at
 * construction choosing the branch that each method takes. Each kind is meaningful for only one of
 * these methods: if an instance is handed out through a different interface, that method falls to
 * its own default branch. Some methods ignore the kind completely.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.base.provider.abs.ITotalItemCountGet;
import com.garsavel.merchantassistant.base.provider.abs.ITotalPcsGet;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.WheelPickerDialog;
import com.garsavel.merchantassistant.util.convert.Convert;
import okhttp3.ResponseBody;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public final class DetailActionHandler implements Consumer, WheelPickerDialog.Convert, ITotalPcsGet, Convert, Function, IOrderEditView.AdapterConverter, ITotalItemCountGet, BaseOrderListAty.TabListener {
    public final int kind;

    public DetailActionHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Error and result consumer. Kinds 24 and 25 pass the raw value to the settings screen; the
     * other listed kinds cast it to Throwable. Every unlisted kind reaches the take-away handler,
     * which also casts to Throwable.
     */
    @Override
    public void accept(Object param) {
        switch (this.kind) {
            case 0:
                BranchActivity$1.logError((Throwable) param);
                return;
            case 2:
                DataSyncAty.onCountdownError((Throwable) param);
                return;
            case 23:
                SaleActivity.handleError((Throwable) param);
                return;
            case 24:
                SystemSettingActivity.handleSettingResult(param);
                return;
            case 25:
                SystemSettingActivity.handleSettingResponse(param);
                return;
            default:
                TakeAwayActivity.ignoreError((Throwable) param);
                return;
        }
    }

    /**
     * Mapping function. Kind 10 extracts the branch ID from a BranchBean, 11 and 12 read profiles
     * from a response body, 14 converts locations and 19 copies a DetailBean list. Every other
     * kind uses the detail-list copy.
     */
    @Override
    public Object apply(Object param) {
        switch (this.kind) {
            case 10:
                return ((BranchBean) param).getBranchId();
            case 11:
                return LabelSettingActivity.readCacheProfile((ResponseBody) param);
            case 12:
                return LabelSettingActivity.readDiscountTimeProfile((ResponseBody) param);
            case 14:
                return PrepareInventoryDetailActivity.SelectGoodsLocationApi.convertLocations((List) param);
            case 19:
                return ProcurementStorageDetailActivity.copyList((List<DetailBean>) param);
            default:
                return ProcurementStorageDetailActivity.copyDetailList((List<DetailBean>) param);
        }
    }

    /**
     * Reads a quantity from a DetailBean for display. Kind 6 reads pcs directly, 4, 9 and 21 call
     * screen-specific helpers, and every other kind returns the actual quantity.
     */
    @Override
    public Object convertItem(Object param) {
        DetailBean bean = (DetailBean) param;
        switch (this.kind) {
            case 4:
                return DeliveryInDetailActivity.mathQtyOf(bean);
            case 6:
                return bean.getPcs();
            case 9:
                return DeliveryReturnInDetailActivity.getMulQty(bean);
            case 21:
                return ProcurementStorageDetailActivity.getMultiPackagingQty(bean);
            default:
                return bean.getActuralQty();
        }
    }

    /**
     * Ignores the kind; it always returns the price-tag item quantity.
     */
    @Override
    public int countGet(Object param) {
        return PriceTagPrintDetailActivity.getItemQtyForSort((DetailBean) param);
    }

    /**
     * Ignores the kind and the instance; any tab click goes to the wholesale-orders tab handler.
     */
    @Override
    public void onClick(Tab param, int index) {
        WholeSaleOrdersActivity.onTabSelected(param, index);
    }

    /**
     * Binds one list row. Only kind 13 uses the prepare-inventory binding; every other kind uses
     * the price-tag binding.
     */
    @Override
    public void onConvert(BaseViewHolder param, Object item) {
        DetailBean item2 = (DetailBean) item;
        if (this.kind != 13) {
            PriceTagPrintDetailActivity.bindItemViewHolder(param, item2);
            return;
        }
        PrepareInventoryDetailActivity.bindPriceNum(param, item2);

    }

    /**
     * Nested selection by kind: 3 DeliveryIn, 5 DeliveryOut, 7 DeliveryReturn, 8 DeliveryReturnIn,
     * 17 ProcurementOrder, 18 ProcurementPlan, 22 RequestGoods, anything else WholeSaleOrders. For
     * example, kind 18 fails the tests for 3, 5, 7, 8 and 17, then takes the procurement-plan
     * branch.
     */
    @Override
    public double pcsGet(Object param) {
        int kind = (this.kind);
        return kind != 3 ? (kind != 5 ? (kind != 7 ? (kind != 8 ? (kind != 17 ? (kind != 18 ? (kind != 22 ? WholeSaleOrdersDetailActivity.getPcsQty((DetailBean) param) : RequestGoodsDetailActivity.getPcsQty((DetailBean) param)) : ProcurementPlanDetailActivity.getQtyFromPcs((DetailBean) param)) : ProcurementOrderDetailActivity.getBeanQty((DetailBean) param)) : DeliveryReturnInDetailActivity.getPcsQty((DetailBean) param)) : DeliveryReturnDetailActivity.getPcsQty((DetailBean) param)) : DeliveryOutDetailActivity.getPcsQty((DetailBean) param)) : DeliveryInDetailActivity.sumPcsQty((DetailBean) param);

    }

    /**
     * Ignores the kind and casts the input to String before converting it.
     */
    @Override
    public String convert(Object input) {
        return AddVipActivity.identityString((String) input);
    }
}
