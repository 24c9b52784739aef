/*
 * Single-argument function that carries one boolean flag and passes it, with the incoming value,
 * to one of six static helpers across the settings screen and the fresh-purchase view models and
 * activity. It captures no activity, so the helpers receive only the flag and the argument.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFreshPurchaseModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshMoreTimesGenerateInboundSettingActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FreshPurchaseFunction implements Function1 {
    public final boolean flag;
    // selects the handler this function dispatches to
    public final int index;

    public FreshPurchaseFunction(int i, boolean z) {
        this.index = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 1 to 4 cast the argument to List and pass the flag first; case 0 and the default
        // pass the argument uncast and the flag second.
        switch (this.index) {
            case 0:
                return SettingActivity.onSettingSwitchResult(obj, this.flag);
            case 1:
                return FreshWeighPurchaseDetailViewModel.filterNoRequestBranchAll(this.flag, (List) obj);
            case 2:
                return FreshWeighPurchaseDetailViewModel.filterNoRequestBranchOnly(this.flag, (List) obj);
            case 3:
                return FreshPurchaseOrderFreshPurchaseModel.validateListBeans(this.flag, (List) obj);
            case 4:
                return FreshPurchaseOrderFreshPurchaseModel.checkListNotEmpty(this.flag, (List) obj);
            // Index 5 and any other unlisted value, including negatives, land here.
            default:
                return FreshMoreTimesGenerateInboundSettingActivity.saveMoreTimesSetting(obj, this.flag);
        }
    }
}
