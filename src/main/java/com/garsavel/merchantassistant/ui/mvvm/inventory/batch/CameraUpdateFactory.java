package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.InventoryBatchBean;

import java.util.List;

/**
 * The types behind suc and needAudit change with kind, despite their names.
 */
public final class CameraUpdateFactory implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object suc;
    public final Object needAudit;

    public CameraUpdateFactory(final int kind, final Object suc, final Object needAudit) {
        this.kind = kind;
        this.suc = suc;
        this.needAudit = needAudit;
    }

    @Override
    public final Object invoke(final Object p1) {
        // For kind 0, suc must be a kotlin.jvm.functions.Function2 and needAudit an InventoryBatchDetailViewModel. For any
        // other kind, suc must be an InventoryDiscrepancyActivity, needAudit a List, and the
        // argument an InventoryBatchBean.
        switch (this.kind) {
            case 0:
                return InventoryBatchDetailViewModel.inventoryNotInputApprove$lambda$21((kotlin.jvm.functions.Function2)this.suc, (InventoryBatchDetailViewModel)this.needAudit, (BaseData1)p1);
            default:
                return InventoryDiscrepancyActivity$showDoubleQuotationTipsDialog$1.viewBinding$lambda$8$lambda$7((InventoryDiscrepancyActivity)this.suc, (List)this.needAudit, (InventoryBatchBean)p1);
        }
    }
}
