/*
 * Implements four callback interfaces so one object can serve as a list item-click listener, a
 * success listener, a date-time confirm callback or an Rx mapping function. Each forwards to a
 * static method on the dialog that its id implies. The id therefore fixes which dialog subclass
 * and value type the caller must supply.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickListener2 implements BaseQuickAdapter.OnItemClickListener, OnSuccessListener,
        ProductionDateTimeDialog.CallBack, io.reactivex.functions.Function {
    // Selects the dialog callback this instance forwards to.
    public final int id;
    public final Dialog dialog;
    public final Object value;

    public ItemClickListener2(Dialog dialog, Object value, int id) {
        this.id = id;
        this.dialog = dialog;
        this.value = value;
    }

    @Override
    public Object apply(Object o) {
        switch (id) {
            case 3:
                return ProcurementOrderDialog.mapItemList((ProcurementOrderDialog) dialog, (String) value, (List) o);
            case 4:
                return ProcurementPlanDialog.mapItemList((ProcurementPlanDialog) dialog, (String) value, (List) o);
            default:
                return PurchaseReturnDialog.mapItemList((PurchaseReturnDialog) dialog, (String) value, (List) o);
        }
    }

    @Override
    public void confirm(String time) {
        PriceTagDiscountNewDialog.onDateTimeConfirmed((PriceTagDiscountNewDialog) dialog, (String) value, time);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (id) {
            case 0:
                CartSettingDialog.onListItemClick((CartSettingDialog) dialog, (List) value, adapter, view, position);
                return;
            case 8:
                SelectPackingTimingDialog.onListItemClick((SelectPackingTimingDialog) dialog, (List) value, adapter, view, position);
                return;
            // Ids other than 0 and 8 reach here and need an ArrayList value, not just a List.
            default:
                SelectSortWayDialog.onListItemClick((SelectSortWayDialog) dialog, (ArrayList) value, adapter, view, position);
                return;
        }
    }

    @Override
    public void onNext(Object o) {
        switch (id) {
            case 1:
                DeliveryOutDialog.onDeliveryPriceLoaded((DeliveryOutDialog) dialog, (ItemUnit) value, (DeliveryPrice) o);
                return;
            case 5:
                PurchaseReturnDialog.onPriceLoaded((PurchaseReturnDialog) dialog, (ItemUnit) value, (Price) o);
                return;
            // Ids other than 1 and 5 hand the result to SaleSaleDialog, cast to Price with an
            // ItemUnit value.
            default:
                SaleSaleDialog.onPriceLoaded((SaleSaleDialog) dialog, (ItemUnit) value, (Price) o);
                return;
        }
    }
}
