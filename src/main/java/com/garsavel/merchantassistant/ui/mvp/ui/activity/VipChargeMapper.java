/*
 * Kotlin Function1 that routes both loaded data and view clicks of VipChargeActivity through one
 * class. It chooses among seven static handlers by a selector fixed at construction and returns
 * the handler's result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.request.RechargePackageDetails;
import com.garsavel.merchantassistant.net.response.VipInfoResp;

import java.util.List;

/**
 * {@link VipChargeActivity} view click and response forwarders.
 */
public final class VipChargeMapper implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final VipChargeActivity activity;

    public VipChargeMapper(VipChargeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        // Kinds 0 to 2 take data: a package List, a VipInfoResp and a chosen
        // RechargePackageDetails. Kind 3 takes an ImageButton and kinds 4 and 5 a TextView. Every
        // other value is cast to TextView for the history-detail handler.
        switch (kind) {
            case 0:
                return VipChargeActivity.onPackagesLoaded(activity, (List) input);
            case 1:
                return VipChargeActivity.onVipInfoLoaded(activity, (VipInfoResp) input);
            case 2:
                return VipChargeActivity.onPackageSelected(activity, (RechargePackageDetails) input);
            case 3:
                return VipChargeActivity.onBackClick(activity, (ImageButton) input);
            case 4:
                return VipChargeActivity.onConfirmClick(activity, (TextView) input);
            case 5:
                return VipChargeActivity.onHistoryClick(activity, (TextView) input);
            default:
                return VipChargeActivity.onHistoryDetailClick(activity, (TextView) input);
        }
    }
}
