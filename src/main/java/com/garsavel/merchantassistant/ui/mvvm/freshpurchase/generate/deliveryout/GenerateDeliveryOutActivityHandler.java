/*
 * Adapts eleven delivery-out screen callbacks to the single Kotlin Function1 type. Each instance
 * keeps its activity and an index fixed at construction. invoke casts its one argument to the type
 * that index expects and forwards it, with the activity, to a static handler. Most handlers live
 * on GenerateDeliveryOutActivity; the print-state and share handlers live on the classes named
 * after updateStateRecordAndPrintState and share.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import android.widget.ImageButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.ClientInfo;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class GenerateDeliveryOutActivityHandler implements Function1 {
    /**
     * Picks the handler. It must match the argument type callers pass, or the cast in invoke
     * throws ClassCastException.
     */
    public final int index;
    public final GenerateDeliveryOutActivity activity;

    public GenerateDeliveryOutActivityHandler(GenerateDeliveryOutActivity generateDeliveryOutActivity, int i2) {
        this.index = i2;
        this.activity = generateDeliveryOutActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                {
                    // Unboxes the argument, so a null Boolean throws NullPointerException before
                    // the handler runs.
                    boolean booleanValue = (Boolean) obj;
                    return GenerateDeliveryOutActivity$updateStateRecordAndPrintState$1$1.onPrintStateResult(this.activity, booleanValue);
                }
            case 1:
                return GenerateDeliveryOutActivity.onBranchSelected(this.activity, (BranchInfo) obj);
            case 2:
                return GenerateDeliveryOutActivity.onClientSelected(this.activity, (ClientInfo) obj);
            case 3:
                return GenerateDeliveryOutActivity.onItemsLoaded(this.activity, (List) obj);
            case 4:
                return GenerateDeliveryOutActivity.onLoadError(this.activity, (Throwable) obj);
            case 5:
                return GenerateDeliveryOutActivity.onImageButtonClicked(this.activity, (ImageButton) obj);
            case 6:
                return GenerateDeliveryOutActivity.onActionTextClicked(this.activity, (TextView) obj);
            case 7:
                return GenerateDeliveryOutActivity.onOptionTextClicked(this.activity, (TextView) obj);
            case 8:
                return GenerateDeliveryOutActivity.onMessage(this.activity, (String) obj);
            case 9:
                return GenerateDeliveryOutActivity$share$1.onShareListReady(this.activity, (List) obj);
            // Index 10 lands here, and so does any unmatched value such as -1 or 11. The argument
            // is then cast to Throwable, so index 4 and index 10 both take a Throwable but reach
            // different handlers.
            default:
                return GenerateDeliveryOutActivity$share$1.onShareFailed(this.activity, (Throwable) obj);
        }
    }

}
