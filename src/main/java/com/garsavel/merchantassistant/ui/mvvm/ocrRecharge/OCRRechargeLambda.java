/*
 * No-argument callback bound to an OCRRechargeAty. By switchIndex, it calls finishAty or
 * openBillDetail with that activity and returns the result.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge;

import kotlin.jvm.functions.Function0;

public final class OCRRechargeLambda implements Function0 {
    public final int switchIndex;
    public final OCRRechargeAty activity;


    public OCRRechargeLambda(OCRRechargeAty activity, int i2) {
        switchIndex = i2;
        this.activity = activity;
    }
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects finishAty; every other value, negatives included, opens the bill detail.
        switch (switchIndex) {
            case 0:
                return OCRRechargeAty.finishAty(this.activity);
            default:
                return OCRRechargeAty.openBillDetail(this.activity);
        }
    }
}
