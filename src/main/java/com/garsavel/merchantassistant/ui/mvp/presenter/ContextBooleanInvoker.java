/*
 * Adapts eight static callbacks from screens and view models to Kotlin's Function1, so one class
 * can carry a captured object and a boolean into a single-argument call. Each invoke switches on
 * kind, casts target and the incoming argument to the types that branch needs, and returns
 * whatever the static method returns. All three fields are final and set once, so an instance
 * always routes to the same method with the same flag.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.widget.TextView;

import com.garsavel.merchantassistant.ui.mvp.ui.activity.ClientEditorActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.MyFragment;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderViewModel;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a captured target with a flag. The type of target depends on kind and ranges from
 * presenters and activities to a String or a Function1.
 */
public final class ContextBooleanInvoker implements Function1 {
    public final Object target;
    public final int kind;
    public final boolean flag;

    /**
     * Both constructors store the same three values and differ only in parameter order. Neither
     * derives kind from that order, so either one can build any kind.
     */
    public ContextBooleanInvoker(boolean z, Object obj, int i) {
        this.kind = i;
        this.flag = z;
        this.target = obj;
    }

    public ContextBooleanInvoker(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 6 each select one method. Any other value, negative ones included, falls to
        // the ShopCartViewModel branch, so the target must then be a ShopCartViewModel and the
        // argument a Pair. A target or argument of the wrong type for the kind throws
        // ClassCastException. Cases 2 and 4 also unbox the argument, so a null Boolean there
        // throws NullPointerException.
        switch (this.kind) {
            case 0:
                return PrintCloudSettingPresenter.onOpenStateUpdated((PrintCloudSettingPresenter) this.target, this.flag, obj);
            case 1:
                return ClientEditorActivity.onCheckResult(this.flag, (ClientEditorActivity) this.target, (Boolean) obj);
            case 2:
                return MyFragment.onSyncPermissionResult((androidx.fragment.app.FragmentActivity) this.target, this.flag, ((Boolean) obj).booleanValue());
            case 3:
                return FreshWeighPurchaseDetailViewModel.filterGoodsByBranch(this.flag, (String) this.target, (List) obj);
            case 4:
                return FreshWeighSettingScreenKt.onSwitchChanged(this.flag, (Function1) this.target, ((Boolean) obj).booleanValue());
            case 5:
                return GenerateDeliveryOutDetailActivity.bindTextView(this.flag, (GenerateDeliveryOutDetailActivity) this.target, (TextView) obj);
            case 6:
                return FreshPurchaseOrderViewModel.insertFreshPrBillPiDetailCallback(this.flag, (FreshPurchaseOrderViewModel) this.target, obj);
            default:
                return ShopCartViewModel.launchItemInfoLoad((ShopCartViewModel) this.target, this.flag, (Pair) obj);
        }
    }
}
