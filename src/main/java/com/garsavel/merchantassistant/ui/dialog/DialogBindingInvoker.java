/*
 * Lets one Function1 class serve as the handler for fifteen dialog actions, from close and confirm
 * clicks to loaded data and scale weights. The constructor captures the dialog and a kind index.
 * invoke() picks the static handler for that kind, casts the dialog and the incoming value to the
 * types that handler takes, and returns its result. Callers must pair each kind with a dialog of
 * the matching class, since a mismatch fails the cast with ClassCastException.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.base.provider.ScaleDataHolder;
import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class DialogBindingInvoker implements Function1 {
    // selects which dialog handler invoke() forwards to
    public final int kind;
    /**
     * Held as the platform Dialog type and narrowed per kind in invoke().
     */
    public final Dialog dialog;

    public DialogBindingInvoker(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    /**
     * Applies this function to the given argument.
     *
     * @param obj the function argument
     * @return the function result
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AIResultSelectDialog.onCancelClick((AIResultSelectDialog) this.dialog, (TextView) obj);
            case 1:
                return AddOrderItemListDialog.onOkClick((AddOrderItemListDialog) this.dialog, (TextView) obj);
            case 2:
                return BaseBottomDialog.onCloseClick((BaseBottomDialog) this.dialog, (ImageView) obj);
            case 3:
                return CartSettingDialog.onCloseClick((CartSettingDialog) this.dialog, (ImageView) obj);
            case 4:
                return MallMorePackageDialog.confirmClick((MallMorePackageDialog) this.dialog, (TextView) obj);
            case 5:
                // Here the value is a Double rather than a view, so the caller must pass a boxed
                // number.
                return PosNumDialog.onDiscountSelected((PosNumDialog) this.dialog, (Double) obj);
            case 6:
                return PriceTagUsageDialog.closeDialog((PriceTagUsageDialog) this.dialog, (ImageView) obj);
            case 7:
                return PrintTypeDialog.onConfirmClick((PrintTypeDialog) this.dialog, (TextView) obj);
            case 8:
                return ProcurementOrderDialog.invokeShowLastInPrice((ProcurementOrderDialog) this.dialog, (String) obj);
            case 9:
                // Receives an RxJava Disposable rather than a view.
                return RecheckGoodsDialog.onDataLoaded((RecheckGoodsDialog) this.dialog, (io.reactivex.disposables.Disposable) obj);
            case 10:
                return SaleSaleDialog.onWeightReceived((SaleSaleDialog) this.dialog, (ScaleDataHolder) obj);
            case 11:
                return SelectPackingTimingDialog.onCloseClick((SelectPackingTimingDialog) this.dialog, (ImageView) obj);
            case 12:
                return SelectScheduleDialog.onListLoaded((SelectScheduleDialog) this.dialog, (BaseData1) obj);
            case 13:
                return SelectSortWayDialog.onCloseClick((SelectSortWayDialog) this.dialog, (ImageView) obj);
            // Kind 14 and every unlisted kind, negatives included, fall to SelectWaveDialog.
            default:
                return SelectWaveDialog.onCloseClick((SelectWaveDialog) this.dialog, (ImageView) obj);
        }
    }
}
