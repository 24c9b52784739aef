/*
 * Bundles what a polling loop needs: the view model, an a0_2 value, the bill id and the sheet
 * code. This way the tick callback and the response callback both receive the same four values.
 * The index picks which static GenerateDeliveryOutViewModel method invoke calls.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import androidx.lifecycle.a0_2;

import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse;

import kotlin.jvm.functions.Function1;

public final class GenerateDeliveryOutViewModelPollingCallback implements Function1 {
    public final int index;
    public final GenerateDeliveryOutViewModel model;
    public final a0_2 liveData;
    public final String sheetCode;
    public final String billId;

    /**
     * Takes billId before sheetCode (the parameter str), the reverse of the field declaration
     * order. Swapping them at a call site still compiles but mixes up the two strings.
     */
    public GenerateDeliveryOutViewModelPollingCallback(GenerateDeliveryOutViewModel generateDeliveryOutViewModel, a0_2 liveData, String billId, String str, int i2) {
        this.index = i2;
        this.model = generateDeliveryOutViewModel;
        this.liveData = liveData;
        this.billId = billId;
        this.sheetCode = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return GenerateDeliveryOutViewModel.onPollingResponse(model, liveData, billId, sheetCode, (PollingCheckGenerateSheetResponse) obj);
            default:
                // Any index other than 0 expects a Long tick value. A null argument passes through
                // as null, since nothing unboxes it here.
                return GenerateDeliveryOutViewModel.onPollingTick(model, liveData, billId, sheetCode, (Long) obj);
        }
    }
}
