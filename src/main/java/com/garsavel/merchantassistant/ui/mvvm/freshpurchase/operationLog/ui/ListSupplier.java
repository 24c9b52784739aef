/*
 * Binds one of twenty-nine static functions to a wrapped Function0 and exposes the pair as a new
 * Function0, so the target can later be called with that supplier as its only argument. The
 * targets span many screens and fragments, and the int kind chosen at construction selects one.
 * The default branch differs: it calls the wrapped supplier directly and turns an
 * SSLPeerUnverifiedException from it into an empty list.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui;

import com.garsavel.merchantassistant.ui.mvvm.mine.HelpCenterScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoryFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnUpLoadScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.EmptyList;

public final class ListSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Passed unchanged to every listed target; only the default branch invokes it itself.
     */
    public final kotlin.jvm.functions.Function0 supplier;

    public ListSupplier(kotlin.jvm.functions.Function0 supplier, int kind) {
        this.kind = kind;
        this.supplier = supplier;
    }

    /**
     * Returns Object, so the caller must cast it to the chosen target's result type; only the
     * default branch narrows its result to List.
     */
    @Override
    public final Object invoke() {
        // Kinds 0 to 27 each map to exactly one target. Any other kind, whether negative or 28 and
        // above, reaches the default branch.
        switch (this.kind) {
            case 0:
                // Case 0 is the only target from this package's DataSelectViewKt. Cases 11 to 13
                // call the class of the same name in the deliveryTaskHistory package, written
                // fully qualified because the simple name already refers to the local one.
                return DataSelectViewKt.dateSelectViewRetained$lambda$0(this.supplier);
            case 1:
                return HelpCenterScreenKt.HelpCenterContent$lambda$1(this.supplier);
            case 2:
                return OCRBillDetailScreenKt.OCRBillDetailScreen$lambda$1(this.supplier);
            case 3:
                // Cases 3 and 4 call lambdas on fragment classes rather than top-level screen
                // functions; the supplier is passed the same way.
                return SettingCategoryFragment.onViewCreated$lambda$6$lambda$5$lambda$3$lambda$2(this.supplier);
            case 4:
                return SettingDetailFragment.onSaveInstanceState$lambda$0(this.supplier);
            case 5:
                return SettingDetailScreenKt.SettingDetailScreen$lambda$0(this.supplier);
            case 6:
                return SettingDetailScreenKt.SettingDetailScreen$lambda$1(this.supplier);
            case 7:
                return ShelfSequenceScreenKt.ShelfSequenceScreen$lambda$7$lambda$5(this.supplier);
            case 8:
                return ShelfSequenceScreenKt.ShelfSequenceScreen$lambda$11$lambda$9(this.supplier);
            case 9:
                return TodayDeliveryTaskOnUpLoadScreenKt.TodayDeliveryTaskOnUploadScreen$lambda$4$lambda$3$lambda$2$lambda$1$lambda$0(this.supplier);
            case 10:
                return TodayDeliveryTaskOnUpLoadScreenKt.TodayDeliveryTaskOnUploadScreen$lambda$0(this.supplier);
            case 11:
                return com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui.DataSelectViewKt.dateSelectViewUpdate$lambda$1(this.supplier);
            case 12:
                return com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui.DataSelectViewKt.dateSelectViewRetained$lambda$1(this.supplier);
            case 13:
                return com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui.DataSelectViewKt.dateSelectViewRetained$lambda$0(this.supplier);
            case 14:
                return ShelfInventoryQueryScreenKt.ShelfInventoryQueryScreen$lambda$6(this.supplier);
            case 15:
                return ShelfSelectScreenKt.ShelfSelectScreen$lambda$5(this.supplier);
            case 16:
                return TransferShelfScreenKt.TransferShelfListScreen$lambda$3(this.supplier);
            case 17:
                return ShelvesInventoryListScreenKt.ShelvesInventoryListScreen$lambda$10(this.supplier);
            case 18:
                return ShelvesInventoryListScreenKt.ShelvesInventoryListScreen$lambda$12(this.supplier);
            case 19:
                return ShelvesOnDetailScreenKt.ShelvesOnDetailScreen$lambda$25(this.supplier);
            case 20:
                return ShelvesOnDetailScreenKt.ShelvesOnDetailScreen$lambda$18$lambda$16$lambda$15(this.supplier);
            case 21:
                return ShelvesOutAssembleListScreenKt.ShelvesOutAssembleListScreen$lambda$14(this.supplier);
            case 22:
                return ShelvesOutGoodsScreenKt.ShelvesOutGoodsScreen$lambda$3(this.supplier);
            case 23:
                return ShelvesOutDetailScreenKt.ShelvesOutDetailScreen$lambda$11(this.supplier);
            case 24:
                return ShelvesOutDetailScreenKt.ShelvesOutDetailScreen$lambda$0(this.supplier);
            case 25:
                return ShelvesOutDetailScreenKt.ShelvesOutDetailScreen$lambda$1(this.supplier);
            case 26:
                return ShelvesOutDetailScreenKt.ShelvesOutDetailScreen$lambda$2(this.supplier);
            case 27:
                return ShelvesOutDetailScreenKt.ShelvesOutDetailScreen$lambda$3(this.supplier);
            default:
                // The default branch casts the supplier's result to List. A non-List result throws
                // ClassCastException, while a null result passes through as null.
                kotlin.jvm.functions.Function0 listSupplier = this.supplier;
                try {
                    // The Kotlin function may throw this checked exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // If invoke throws SSLPeerUnverifiedException, control jumps to the catch and
                    // the caller gets an empty list; any other exception escapes unchanged.
                    return (List) listSupplier.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    // Returns Kotlin's shared read-only EmptyList singleton, so every such failure
                    // yields the same empty list rather than a new one.
                    return EmptyList.INSTANCE;
                }
        }
    }
}
