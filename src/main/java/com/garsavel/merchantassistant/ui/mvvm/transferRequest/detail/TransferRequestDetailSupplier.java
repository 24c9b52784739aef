/*
 * Routes no-argument calls to one of ten static TransferRequestDetailAty handlers, chosen by kind,
 * and returns the handler's result. The handlers cover the back, settings, shop cart, local search
 * and memo actions, branch selection, and building the search bean and the order state.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail;

import kotlin.jvm.functions.Function0;

public final class TransferRequestDetailSupplier implements Function0 {
    /**
     * Kinds 0 through 8 each map to the handler named in their case; any other value, including 9
     * or a negative number, runs checkScanHeader.
     */
    public final int kind;
    public final TransferRequestDetailAty activity;

    public TransferRequestDetailSupplier(TransferRequestDetailAty transferRequestDetailAty, int i) {
        this.kind = i;
        this.activity = transferRequestDetailAty;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TransferRequestDetailAty.onBackClickAction(this.activity);
            case 1:
                return TransferRequestDetailAty.createSearchBean(this.activity);
            case 2:
                return TransferRequestDetailAty.createOrderState(this.activity);
            case 3:
                return TransferRequestDetailAty.onSettingClickAction(this.activity);
            case 4:
                return TransferRequestDetailAty.onSelectInBranchClick(this.activity);
            case 5:
                return TransferRequestDetailAty.onSelectOutBranchClick(this.activity);
            case 6:
                return TransferRequestDetailAty.onShopCartClickAction(this.activity);
            case 7:
                return TransferRequestDetailAty.onSearchLocalClickAction(this.activity);
            case 8:
                return TransferRequestDetailAty.onMemoClickAction(this.activity);
            default:
                return TransferRequestDetailAty.checkScanHeader(this.activity);
        }
    }
}
