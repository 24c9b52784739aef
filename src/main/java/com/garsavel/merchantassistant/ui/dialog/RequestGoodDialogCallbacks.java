/*
 * One callback object for a RequestGoodDialog that implements three interfaces. OnSuccessListener
 * results are routed by type. The two ok overloads take different parameter types, one an ItemUnit
 * and one a GetProductSpecificationData, so each chosen unit or specification reaches its own
 * handler.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import kotlin.Pair;

public final class RequestGoodDialogCallbacks implements OnSuccessListener, MorePsSpecForRequestDialog.CallBack, MorePackageForRequestDialog.CallBack {
    /**
     * Read only by onNext; both ok methods ignore it.
     */
    public final int type;
    public final RequestGoodDialog dialog;

    public RequestGoodDialogCallbacks(RequestGoodDialog requestGoodDialog, int i) {
        this.type = i;
        this.dialog = requestGoodDialog;
    }

    @Override
    public void ok(ItemUnit itemUnit) {
        RequestGoodDialog.onMorePackageUnitSelected(this.dialog, itemUnit);
    }

    @Override
    public void onNext(Object obj) {
        // Type 1 expects a Pair for onReGetPriceResult and type 3 a BaseData1 for onPsSpecsLoaded.
        // Every other type, including 0 and 2, treats the result as a GetDcBranchItemQtyResp.
        switch (this.type) {
            case 1:
                RequestGoodDialog.onReGetPriceResult(this.dialog, (Pair) obj);
                return;
            case 3:
                RequestGoodDialog.onPsSpecsLoaded(this.dialog, (BaseData1) obj);
                return;
            default:
                RequestGoodDialog.onLeagueCreditLoaded(this.dialog, (GetDcBranchItemQtyResp) obj);
                return;
        }
    }

    @Override
    public void ok(GetProductSpecificationData getProductSpecificationData) {
        RequestGoodDialog.onPsSpecSelected(this.dialog, getProductSpecificationData);
    }
}
