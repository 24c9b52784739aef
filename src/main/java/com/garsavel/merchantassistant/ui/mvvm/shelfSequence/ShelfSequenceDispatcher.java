/*
 * Routes a single-argument call to one of many static helpers across the shop cart, delivery,
 * stock limit, transfer and user screens, picking the target by the selector fixed at
 * construction. Each case casts the argument to the type its target takes, so a selector paired
 * with the wrong argument type throws ClassCastException. Unlike the other dispatchers here, it
 * holds no activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.net.request.GetOperRoleListResponse;
import com.garsavel.merchantassistant.net.request.ShengxianCartShopResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortDeliveryOrder;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartItemClsScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel;
import com.garsavel.merchantassistant.ui.mvvm.sort.SelectDeliveryOrderActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail.DeliverCarDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail.DeliverCarDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskDetail;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.ImgListResult;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnLoadScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnUpLoadScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.userManager.UserEditorActivity;
import com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

// 按 selector 分发到各页面的单参回调
public final class ShelfSequenceDispatcher implements Function1 {
    public final int selector;

    public ShelfSequenceDispatcher(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(final Object arg) {
        // Selectors 0 to 28 each have their own case; 29 and any value outside that range,
        // negatives included, fall through to unbindYunShang with an Operator.
        switch (selector) {
            case 0: return ShelfSequenceScreenKt.ignoreTestBottomText((String) arg);
            // Cases 1 to 4 and 7 to 8 take an ItemCls category, while 6, 10 and 11 take a
            // DetailBean product and 5 and 9 take a String search text.
            case 1: return ShopCartItemClsScreenKt.logPrimaryCategorySelected((ItemCls) arg);
            case 2: return ShopCartItemClsScreenKt.noopPrimaryCategoryClick((ItemCls) arg);
            case 3: return ShopCartItemClsScreenKt.noopSecondaryCategoryClick((ItemCls) arg);
            case 4: return ShopCartItemClsScreenKt.logSecondaryCategorySelected((ItemCls) arg);
            case 5: return ShopCartScreenKt.onSearchItemPreviewChange((String) arg);
            case 6: return ShopCartScreenKt.onProductItemClick((DetailBean) arg);
            case 7: return ShopCartScreenKt.onPreviewCategoryClick((ItemCls) arg);
            case 8: return ShopCartScreenKt.onPreviewSmallCategoryClick((ItemCls) arg);
            case 9: return ShopCartScreenKt.onPreviewSearchChange((String) arg);
            case 10: return ShopCartScreenKt.onPreviewProductClick((DetailBean) arg);
            case 11: return ShopCartScreenKt.onGridProductSelected((DetailBean) arg);
            // Case 12 is the only one taking a ShengxianCartShopResp, and 13 the only one taking a
            // SortDeliveryOrder.
            case 12: return ShopCartViewModel.extractShengxianItems((ShengxianCartShopResp) arg);
            case 13: return SelectDeliveryOrderActivity.sheetNoOf((SortDeliveryOrder) arg);
            // Cases 14 through 17 share a DetailBean argument but reach different targets: 14 goes
            // to the detail activity, and 15 to 17 go to its view model.
            case 14: return DeliverCarDetailAty.checkLifecycle((DetailBean) arg);
            case 15: return DeliverCarDetailViewModel.toOldFlowIdText((DetailBean) arg);
            case 16: return DeliverCarDetailViewModel.toOriginalQtyText((DetailBean) arg);
            case 17: return DeliverCarDetailViewModel.toActualQtyText((DetailBean) arg);
            // Cases 18 to 20 each take a String.
            case 18: return StockLimitSearchScreenKt.printSearchPreviewQuery((String) arg);
            case 19: return StockLimitSearchScreenKt.printSearchWithText((String) arg);
            case 20: return StockLimitSearchScreenKt.ignoreToolInput((String) arg);
            // Cases 21 and 22 take a raw List whose element type the cast does not check.
            case 21: return TodayDeliveryTaskOnLoadScreenKt.noOpPreviewListChange((List) arg);
            case 22: return TodayDeliveryTaskOnLoadScreenKt.noOpListChange((List) arg);
            // Cases 23 to 25 all target the same upload screen helpers, each with a different
            // argument type.
            case 23: return TodayDeliveryTaskOnUpLoadScreenKt.handleTaskDetail((DeliveryTaskDetail) arg);
            // The argument for case 24 is itself a Function2, and it is handed on without
            // being invoked here.
            case 24: return TodayDeliveryTaskOnUpLoadScreenKt.handleContentFunction((Function2) arg);
            case 25: return TodayDeliveryTaskOnUpLoadScreenKt.handleImgListResult((ImgListResult) arg);
            case 26: return TransferRequestDetailAty.isTtLifeCycle((DetailBean) arg);
            // Cases 27 and 28 both take a GetOperRoleListResponse, going to roleNoText and
            // roleNameText respectively.
            case 27: return UserEditorActivity.roleNoText((GetOperRoleListResponse) arg);
            case 28: return UserEditorActivity.roleNameText((GetOperRoleListResponse) arg);
            default: return UserManagerViewModel.unbindYunShang((Operator) arg);
        }
    }
}
