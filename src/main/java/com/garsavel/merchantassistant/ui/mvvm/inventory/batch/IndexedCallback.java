/*
 * One-argument Kotlin function that carries an InventoryBatchDetailViewModel, three strings and a
 * two-argument callback. It forwards all of them, with the invoke argument, to one of five static
 * view model methods chosen by kind. The strings and the callback are stored exactly as given,
 * with no null checks. The value returned is whatever the selected method returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.BaseData1;

public final class IndexedCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final InventoryBatchDetailViewModel viewModel;
    public final String billsno;
    public final String goodsid;
    public final String strChengBin;
    /**
     * Passed unchanged to every branch; this class never calls it itself.
     */
    public final kotlin.jvm.functions.Function2 callback;

    public IndexedCallback(final InventoryBatchDetailViewModel viewModel, final String billsno, final String goodsid, final String strChengBin, final kotlin.jvm.functions.Function2 callback, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.billsno = billsno;
        this.goodsid = goodsid;
        this.strChengBin = strChengBin;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object p1) {
        // Kinds 0 and 2 cast the argument to BaseData1, while kinds 1 and 3 and the default cast
        // it to HttpResult. Pairing a kind with the other response type throws ClassCastException.
        // Any kind above 3 or below 0 takes the default branch, which is the only one calling an
        // inventoryNotInputApprove handler.
        switch (this.kind) {
            case 0:
                return InventoryBatchDetailViewModel.addInventoryDiscrepancy$lambda$15$lambda$9(this.viewModel, this.billsno, this.goodsid, this.strChengBin, this.callback, (BaseData1)p1);
            case 1:
                return InventoryBatchDetailViewModel.addInventoryDiscrepancy$lambda$15$lambda$10(this.viewModel, this.billsno, this.goodsid, this.strChengBin, this.callback, (HttpResult)p1);
            case 2:
                return InventoryBatchDetailViewModel.dealWithInventoryDiscrepancy$lambda$20$lambda$12(this.viewModel, this.billsno, this.goodsid, this.strChengBin, this.callback, (BaseData1)p1);
            case 3:
                return InventoryBatchDetailViewModel.dealWithInventoryDiscrepancy$lambda$20$lambda$13(this.viewModel, this.billsno, this.goodsid, this.strChengBin, this.callback, (HttpResult)p1);
            default:
                return InventoryBatchDetailViewModel.inventoryNotInputApprove$lambda$22$lambda$17(this.viewModel, this.billsno, this.goodsid, this.strChengBin, this.callback, (HttpResult)p1);
        }
    }
}
