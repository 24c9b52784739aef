/*
 * Function1 that folds thirty one-argument callbacks into a single class. The callbacks come from
 * several WMS screens, utilities and a work-order detail screen. The which value fixed at
 * construction selects a static target, and invoke casts its argument to that target's parameter
 * type before forwarding it. The target's result is returned unchanged. No activity or screen
 * reference is held, so every target gets only the argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem;

import androidx.compose.material.i0_2;
import androidx.compose.ui.text.input.a0_2;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.WMSReceiveCheckResponse;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.BusinessSelectActivity;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.BusinessSelectScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.utils.WmsPrintUtil;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail.WorkOrderDetailAty;

import kotlin.jvm.functions.Function1;

public final class ShelvesOutAssembleItemDispatcher implements Function1 {
    /**
     * 0 through 28 map to named cases; any other value, negatives included, reaches the default.
     */
    public final int which;

    public ShelvesOutAssembleItemDispatcher(int i) {
        this.which = i;
    }

    // Forwards the argument to the callback selected by which
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each cast is checked only at runtime, so callers must pair which with the matching
        // argument type. For example, which 2 needs an Integer, and a String there throws
        // ClassCastException.
        switch (this.which) {
            case 0:
                // Cases 0 and 16 take the Compose types imported above.
                return ShelvesOutAssembleListScreenKt.onNumberEmptyAction((a0_2) obj);
            case 1:
                return BusinessSelectScreenKt.onBusinessItem((BusinessSelectActivity.BusinessItem) obj);
            case 2:
                // Cases 2 through 17 route to the shelves-out list screen and take Integer,
                // ListItem or String arguments according to the target.
                return ShelvesOutListScreenKt.ignoreTabIndex((Integer) obj);
            case 3:
                return ShelvesOutListScreenKt.ignorePreviewItem((ShelvesOutData.ListItem) obj);
            case 4:
                return ShelvesOutListScreenKt.ignorePreviewText((String) obj);
            case 5:
                return ShelvesOutListScreenKt.ignorePreviewIntAction((Integer) obj);
            case 6:
                return ShelvesOutListScreenKt.ignorePreviewSelect((ShelvesOutData.ListItem) obj);
            case 7:
                return ShelvesOutListScreenKt.ignoreListItem((ShelvesOutData.ListItem) obj);
            case 8:
                return ShelvesOutListScreenKt.ignoreListItemSelect((ShelvesOutData.ListItem) obj);
            case 9:
                return ShelvesOutListScreenKt.ignoreIntParam((Integer) obj);
            case 10:
                return ShelvesOutListScreenKt.ignoreSearchText((String) obj);
            case 11:
                return ShelvesOutListScreenKt.ignoreIntValue((Integer) obj);
            case 12:
                return ShelvesOutListScreenKt.ignoreListItemAction((ShelvesOutData.ListItem) obj);
            case 13:
                return ShelvesOutListScreenKt.ignoreListPageItem((ShelvesOutData.ListItem) obj);
            case 14:
                return ShelvesOutListScreenKt.ignorePageItemAction((ShelvesOutData.ListItem) obj);
            case 15:
                return ShelvesOutListScreenKt.ignoreHeaderText((String) obj);
            case 16:
                return ShelvesOutListScreenKt.ignoreSwipeState((i0_2) obj);
            case 17:
                return ShelvesOutListScreenKt.ignoreListItemClick((ShelvesOutData.ListItem) obj);
            case 18:
                // Cases 18 and 19 cover the shelves-out detail screen and its ViewModel, with 19
                // taking a ShelvesOutData.Detail.
                return ShelvesOutDetailScreenKt.previewOnInput((String) obj);
            case 19:
                return ShelvesOutDetailViewModel.isResetSortable((ShelvesOutData.Detail) obj);
            case 20:
                // Cases 20 to 22 take Integer indexes for the quick-inventory screen, and case 23
                // takes a DetailBean for its detail activity.
                return ShelvesQuickInventoryScreenKt.noOpIndexFirst((Integer) obj);
            case 21:
                return ShelvesQuickInventoryScreenKt.noOpIndexFourth((Integer) obj);
            case 22:
                return ShelvesQuickInventoryScreenKt.noOpIndexTab((Integer) obj);
            case 23:
                return ShelvesQuickInventoryDetailAty.ignoreDetail((DetailBean) obj);
            case 24:
                // Cases 24 and 25 hand the byte array to the print utility; the dispatcher itself
                // does not copy it.
                return WmsPrintUtil.sendPrintBytes((byte[]) obj);
            case 25:
                return WmsPrintUtil.sendContainerCodeBytes((byte[]) obj);
            case 26:
                // Cases 26 to 28 belong to procurement-storage detail, with 27 taking a String and
                // 28 a WMSReceiveCheckResponse.
                return WmsProcurementStorageDetailAty.ignoreEditResult((DetailBean) obj);
            case 27:
                return WmsProcurementStorageDetailAty.isNonEmptyString((String) obj);
            case 28:
                return WmsProcurementStorageDetailAty.formatReceiveCheckItem((WMSReceiveCheckResponse) obj);
            default:
                // Reached for which 29 and every out-of-range value, always casting the argument
                // to DetailBean.
                return WorkOrderDetailAty.isTerminatedBean((DetailBean) obj);
        }
    }
}
