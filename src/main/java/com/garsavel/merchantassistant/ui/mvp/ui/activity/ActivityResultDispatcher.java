/*
 * Lets one ActivityResultCallback implementation stand in for many screens. Each instance is built
 * with a target and a kind. When an activity result arrives, onActivityResult picks the screen's
 * static handler by kind and passes it the target plus the unchanged request code, result code and
 * Intent. The target is stored as Object and is cast only at dispatch time, to whatever type the
 * chosen handler needs: an activity, a result interface, or a Kotlin function.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    /**
     * Chooses the branch in onActivityResult: 0 to 16 each name a specific handler, and any other
     * value uses the default branch.
     */
    public final int kind;
    /**
     * Usually the activity that owns the result. For kinds 0 and 12 it is a result-listener
     * interface, and for kind 13 a Function0. It must match the type its kind casts to, or
     * dispatch throws ClassCastException.
     */
    public final Object target;

    /**
     * The target comes first and kind second, the reverse of the field order, so callers must keep
     * that argument order.
     */
    public ActivityResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(int request, int result, Intent data) {
        // Every case makes exactly one call and returns, so no two handlers run for the same
        // result. For example, kind 6 casts the target to PaymentActivity and only calls
        // onOtherPayResult.
        switch (kind) {
            case 0:
                BusinessActivity.handleActivityResult((BusinessActivity.OnBusinessResult) target, request, result, data);
                return;
            case 1:
                ClientEditorActivity.handleActivityResult((ClientEditorActivity) target, request, result, data);
                return;
            case 2:
                DeliveryInDetailActivity.onBranchResult((DeliveryInDetailActivity) target, request, result, data);
                return;
            case 3:
                GoodsEditMoreSupplierActivity.onSupplierSelected((GoodsEditMoreSupplierActivity) target, request, result, data);
                return;
            case 4:
                InventoryManagementDetailActivity.onAdjustmentReasonResult((InventoryManagementDetailActivity) target, request, result, data);
                return;
            case 5:
                NewProductEditorActivity.handlePropertyResult((NewProductEditorActivity) target, request, result, data);
                return;
            case 6:
                PaymentActivity.onOtherPayResult((PaymentActivity) target, request, result, data);
                return;
            case 7:
                PrepareInventoryDetailActivity.onGoodsLocationResult((PrepareInventoryDetailActivity) target, request, result, data);
                return;
            case 8:
                PriceTagPrintDetailActivity.onBranchResult((PriceTagPrintDetailActivity) target, request, result, data);
                return;
            case 9:
                ProcurementStorageDetailActivity.onBranchSelected((ProcurementStorageDetailActivity) target, request, result, data);
                return;
            case 10:
                ((ProcurementStorageDetailItemActivity.Companion) null).dispatchResult((Function2) target, request, result, data);
                return;
            case 11:
                QuickInventoryDetailActivity.onDepartmentResult((QuickInventoryDetailActivity) target, request, result, data);
                return;
            case 12:
                RemarkActivity.handleRemarkResult((RemarkActivity.OnRemarkResult) target, request, result, data);
                return;
            case 13:
                RequestGoodsByAiActivity.Companion.dispatchResult((Function0) target, request, result, data);
                return;
            case 14:
                ((TemplateSelectActivity.Companion) null).dispatchResult((TemplateSelectActivity.OnTemplateResult) target, request, result, data);
                return;
            case 15:
                TransferInDetailActivity.onBranchSelected((TransferInDetailActivity) target, request, result, data);
                return;
            case 16:
                VipChargeActivity.handleActivityResult((VipChargeActivity) target, request, result, data);
                return;
            // Kinds 17 and above, and negative kinds, all reach the wholesale-order handler, which
            // then needs a WholeSaleOrdersDetailActivity target.
            default:
                WholeSaleOrdersDetailActivity.onSaleCollectionResult((WholeSaleOrdersDetailActivity) target, request, result, data);
                return;
        }
    }
}
