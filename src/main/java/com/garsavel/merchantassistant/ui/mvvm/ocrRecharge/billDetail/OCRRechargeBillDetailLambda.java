/*
 * No-argument callback bound to an OCRRechargeBillDetailAty. By switchIndex, invoke passes that
 * activity to primaryCallback, secondaryCallback or defaultCallback and returns the result.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

import kotlin.jvm.functions.Function0;

public final class OCRRechargeBillDetailLambda implements Function0 {
    public final int switchIndex;
    public final OCRRechargeBillDetailAty activity;


    /**
     * The activity comes first and the branch index second; no null check is made before the
     * activity is passed on at invoke.
     */
    public OCRRechargeBillDetailLambda(OCRRechargeBillDetailAty activity, int i) {
        this.switchIndex = i;
        this.activity = activity;
    }
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 and 1 pick the named callbacks; any other value, negatives included, goes to
        // defaultCallback.
        switch (this.switchIndex) {
            case 0:
                return OCRRechargeBillDetailAty.primaryCallback(this.activity);
            case 1:
                return OCRRechargeBillDetailAty.secondaryCallback(this.activity);
            default:
                return OCRRechargeBillDetailAty.defaultCallback(this.activity);
        }
    }
}
