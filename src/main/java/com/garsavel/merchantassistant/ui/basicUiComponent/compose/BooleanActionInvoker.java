/*
 * Wraps a boolean and a no-argument action as a Function0, so that one class can stand in for many
 * screens' click handlers. Each invoke passes the stored flag and action to one helper chosen by
 * kind and returns whatever that helper returns. All three fields are final and set only in the
 * constructor, so an instance always reaches the same target with the same arguments.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.chart.ui.DateSelectViewKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui.DataSelectViewKt;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsScreenKt;
import kotlin.jvm.functions.Function0;

public final class BooleanActionInvoker implements Function0 {
    // selects which handler the call is forwarded to
    public final int kind;
    /**
     * Passed unchanged as the first argument of the chosen helper; this class never reads or tests
     * it itself.
     */
    public final boolean flag;
    public final Function0 action;

    /**
     * The arguments come in the order flag, action, kind. Kinds 0 to 9 each pick their own case,
     * and any other value, for example 10 or -1, takes the default branch.
     */
    public BooleanActionInvoker(boolean flag, Function0 action, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every branch returns at once, so the default placed before case 0 has no effect on
        // matching. Kind 0 still reaches ComposePromptDialogKt, and only values outside 0 to 9
        // reach invokeIfFlagged.
        switch (this.kind) {
            case 9: {
                return ShelvesOutGoodsScreenKt.invokeIfEnabled(this.flag, this.action);
            }
            case 8: {
                return com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui.DataSelectViewKt.invokeUnlessChecked(this.flag, this.action);
            }
            case 7: {
                return StockLimitSearchScreenKt.runIfSelected(this.flag, this.action);
            }
            case 6: {
                return DataSelectViewKt.invokeIfNotChecked(this.flag, this.action);
            }
            case 5: {
                return PurchaseGoodsPropertySetScreenKt.invokeIfEnabled(this.flag, this.action);
            }
            case 4: {
                return PurchaseGoodsPropertySearchScreenKt.titleBarClickAction(this.flag, this.action);
            }
            case 3: {
                return DateSelectViewKt.radioButtonLambda1(this.flag, this.action);
            }
            case 2: {
                // Kinds 1 and 2 both go to OrderHeadItemKt, with the same flag and action, but to
                // different helpers.
                return OrderHeadItemKt.invokeIfEnabled(this.flag, this.action);
            }
            case 1: {
                return OrderHeadItemKt.invokeIfDisabled(this.flag, this.action);
            }
            default: {
                return ShelvesOutGoodsScreenKt.invokeIfFlagged(this.flag, this.action);
            }
            case 0: {
                return ComposePromptDialogKt.invokeIfEnabled(this.flag, this.action);
            }
        }
    }
}
