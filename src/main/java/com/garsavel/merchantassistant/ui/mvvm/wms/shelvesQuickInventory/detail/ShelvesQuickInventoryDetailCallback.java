/*
 * A Callback bound to the detail activity that takes the place of three lambdas. It casts the
 * incoming object to the type that its kind expects and passes it to a static helper on
 * ShelvesQuickInventoryDetailAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.WMSStoreInfo;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;

public final class ShelvesQuickInventoryDetailCallback implements Callback {
    public final ShelvesQuickInventoryDetailAty activity;
    // Selects which lambda body this instance runs.
    public final int kind;

    public ShelvesQuickInventoryDetailCallback(ShelvesQuickInventoryDetailAty shelvesQuickInventoryDetailAty, int kind) {
        this.kind = kind;
        this.activity = shelvesQuickInventoryDetailAty;
    }

    @Override
    public final void callBack(Object obj) {
        // kind 0 casts to DetailBean for invokeSearchLocalResult, and kind 1 casts to WMSStoreInfo
        // for onBranchSelected. Any other value casts to ActivityResult for onMemoResult. A
        // mismatched type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ShelvesQuickInventoryDetailAty.invokeSearchLocalResult(this.activity, (DetailBean) obj);
                return;
            case 1:
                ShelvesQuickInventoryDetailAty.onBranchSelected(this.activity, (WMSStoreInfo) obj);
                return;
            default:
                ShelvesQuickInventoryDetailAty.onMemoResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
