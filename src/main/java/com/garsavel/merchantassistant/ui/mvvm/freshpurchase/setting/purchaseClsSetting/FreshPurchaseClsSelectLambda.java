/*
 * One Function1 class serves two delete actions on FreshPurchaseClsSettingViewModel. Index 0 sends
 * the argument to deleteNormalClsItem, and any other index sends it to deleteFreshClsItem.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting;

import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls;

import kotlin.jvm.functions.Function1;

public final class FreshPurchaseClsSelectLambda implements Function1 {
    public final int index;
    public final FreshPurchaseClsSettingViewModel obj;

    public FreshPurchaseClsSelectLambda(FreshPurchaseClsSettingViewModel freshPurchaseClsSettingViewModel, int i) {
        this.index = i;
        this.obj = freshPurchaseClsSettingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The argument is cast unchecked, so any non-null value that is not a
                // FreshPurchaseItemCls throws ClassCastException.
                return FreshPurchaseClsSettingActivityKt.deleteNormalClsItem(this.obj, (FreshPurchaseItemCls) obj);
            default:
                return FreshPurchaseClsSettingActivityKt.deleteFreshClsItem(this.obj, (FreshPurchaseItemCls) obj);
        }
    }
}
