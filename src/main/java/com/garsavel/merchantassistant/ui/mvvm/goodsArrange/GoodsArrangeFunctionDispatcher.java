/*
 * Stands in for Function1 lambdas across many screens. The constructor fixes kind, target and
 * argument. invoke casts target, argument and the incoming value to the types the kind's static
 * handler takes, then returns that handler's result. No field changes after construction, so one
 * instance always routes to the same handler. A null value passes every cast and reaches the
 * handler as null, and a non-null value of the wrong type throws ClassCastException before any
 * handler runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsArrange;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.foundation.lazy.v;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.q_2;
import androidx.lifecycle.MutableLiveData;

import com.garsavel.merchantassistant.bean.AttachmentData;
import com.garsavel.merchantassistant.databinding.LayoutEditorSelectedBinding;
import com.garsavel.merchantassistant.db.bean.PendingTakeBean;
import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.PriceTagDiscountDetailRes;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.ui.dialog.ItemSelectDialog;
import com.garsavel.merchantassistant.ui.helper.ShopCartHelper;
import com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionListActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MalCardItem;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallMultipleCardLayout;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallPromotionColumnView;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallPromotionGoodsDialog;
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionAty;
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionType;
import com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PrinterEditActivity;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PrinterEditActivity$save$1;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptEditActivity;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptEditActivity$save$1;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptTemplateActivity$initAdapter$3;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteActivity;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteViewModel;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartItemClsScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel$searchItems$3;
import com.garsavel.merchantassistant.ui.mvvm.sort.ItemHeader;
import com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingOrderDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingViewModel;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortOrderListActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortRecheckDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitData;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSetActivity;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTask;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskDetail;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnUpLoadActivity;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskViewModel;
import com.garsavel.merchantassistant.ui.mvvm.tms.exceptionReport.ExceptionReportViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y1.l_2;

/**
 * Single Function1 implementation shared by many screens. kind picks the static handler and the casts
 * for target, argument and the invoked value. invoke returns whatever that handler returns.
 */
public final class GoodsArrangeFunctionDispatcher implements Function1 {

    /**
     * Its cast type varies by kind. Most kinds hold an activity or ViewModel here, but kinds 4 and
     * 15 hold a List, kinds 3, 22, 26 and the default hold a function, and kinds 6, 8 and 9 hold a
     * data bean.
     */
    public final Object target;

    /**
     * Its cast type also varies by kind. It is an activity in kinds 1 and 8, for example, but a
     * String in kinds 18 and 25.
     */
    public final Object argument;

    /**
     * Fixed at construction. Values 0 to 28 have named constants below, and any other value
     * selects the default branch.
     */
    public final int kind;

    /**
     * The constants are private, so callers outside this class pass raw integers. Renumbering a
     * constant changes which handler those callers reach.
     */
    private final static int GOODS_ARRANGE_DETAIL = 0;

    /**
     * These are declared out of numeric order: 2, 4, 3 and then 1. The switch matches on values,
     * so declaration order has no effect, and together they cover 0 to 28 without gaps.
     */
    private final static int MALL_MULTIPLE_CARD_LAYOUT = 2;

    private final static int MALL_PROMOTION_GOODS_DIALOG = 4;

    private final static int MALL_PROMOTION_COLUMN_VIEW = 3;

    private final static int MALL_PROMOTION_LIST = 1;

    private final static int PERMISSION_ATY = 5;

    private final static int PRICE_TAG_DISCOUNT_DETAIL_ATY = 6;

    private final static int PRINTER_EDIT_ACTIVITY_HEAD = 7;

    private final static int PRINTER_EDIT_ACTIVITY_ONE = 8;

    private final static int RECEIPT_EDIT_ACTIVITY = 9;

    private final static int RECEIPT_TEMPLATE_ACTIVITY = 10;

    private final static int SALE_PROMOTE_ACTIVITY = 11;

    private final static int BLUE_SCAN_TO_DECRE  = 12;

    private final static int BLUE_VIP_GET_COUPON  = 13;

    private final static int SETTING_DETAIL_TO_SCAN  = 14;

    private final static int GET_SETTING_DATA  = 15;

    private final static int SHOPCART_ITEMCLSITEM_COMPOS  = 16;

    private final static int SHOPCART_HAVE_BLUE_TOOTH  = 17;

    private final static int GO_SCAIN  = 18;

    private final static int PICK_SCAN_ORDER = 19;

    private final static int SORTORDERDETAILACTIVITY_ITEMSTATUSTYPE  = 20;

    private final static int ORDERPICKINGVIEWMODEL  = 21;

    private final static int SORTORDERLISTRELOAD_STATUSFILTER  = 22;

    private final static int SORT_RECHECK_DETAIL_ACT = 23;

    private final static int STOCK_LIMIT_GOODS = 24;

    private final static int STOCK_LIMIT_ACTIVITY = 25;

    private final static int ACTIVITY_AOP_UP_LOAD = 26;

    private final static int ACTIVITY_TODAY_DELIVERY_TASK_UPLOAD = 27;

    private final static int ACTIVITY_TODAY_DELIVERY_TASK_ON_LOAD = 28;

    /**
     * Parameters map in order, first to target and second to argument. GoodsArrangeDispatcher's
     * three-argument (value, bean, mode) constructor differs: it puts its first object into
     * argument.
     */
    public GoodsArrangeFunctionDispatcher(int mode, Object first, Object second) {
        this.kind = mode;
        this.target = first;
        this.argument = second;
    }

    @Override
    public final Object invoke(Object value) {
        // Any kind outside 0 to 28 falls here. target is then treated as Function2, argument as a String
        // and the value as AttachmentData.Info. A value of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            default:
                return ExceptionReportViewModel.onAttachmentSaved((Function2) this.target,
                        (String) this.argument, (AttachmentData.Info) value);
            case GOODS_ARRANGE_DETAIL:
                // Kind 0: target is the detail activity, argument the ItemSelectBean, and value
                // the BaseData1 handed to onItemSelectResult.
                return GoodsArrangeDetailActivity$initOnClick$5$2.onItemSelectResult
                        ((GoodsArrangeDetailActivity) this.target,
                                (ItemSelectDialog.ItemSelectBean) this.argument,
                                (BaseData1) value);

            case MALL_PROMOTION_LIST:
                // target is cast to j.c, argument is the list activity, and the ImageButton
                // arrives as the value.
                return MallPromotionListActivity
                        .onImageButtonClick(
                                (j.c) this.target,
                                (MallPromotionListActivity) this.argument,
                                (ImageButton) value);

            case MALL_MULTIPLE_CARD_LAYOUT:
                // The card layout is target, the MalCardItem is argument, and the List value is
                // passed to onCardItemsLoaded.
                return MallMultipleCardLayout
                        .onCardItemsLoaded(
                                (MallMultipleCardLayout) this.target,
                                (MalCardItem) this.argument,
                                (List) value);
            case MALL_PROMOTION_GOODS_DIALOG:
                // target is a List and argument the dialog. The String value goes to onAddItem
                // with both.
                return MallPromotionGoodsDialog
                        .onAddItem(
                                (List) this.target,
                                (MallPromotionGoodsDialog) this.argument,
                                (String) value);
            // target must be a Function1, passed alongside the binding in argument and the
            // EditText value.
            case MALL_PROMOTION_COLUMN_VIEW

                    :
                return MallPromotionColumnView
                        .onSelectorEdit(
                                (Function1) this.target,
                                (LayoutEditorSelectedBinding) this.argument,
                                (EditText) value);

            // target and argument are both cast to PermissionAty, so an instance for this kind may
            // hold the same activity twice.
            case PERMISSION_ATY

                    :
                return PermissionAty
                        .onPermissionTypeSelected(
                                (PermissionAty) this.target,
                                (PermissionAty) this.argument,
                                (PermissionType) value);

            // Two PriceTagDiscountDetailRes objects meet here, one stored as target and one
            // arriving as value, with the activity in argument.
            case PRICE_TAG_DISCOUNT_DETAIL_ATY

                    :
                return PriceTagDiscountDetailAty
                        .onPrintLabelResult(
                                (PriceTagDiscountDetailRes) this.target,
                                (PriceTagDiscountDetailAty) this.argument,
                                (PriceTagDiscountDetailRes) value);
            // argument is an ArrayList and the value a TextView, both passed with the activity to
            // onItemTypePicked.
            case PRINTER_EDIT_ACTIVITY_HEAD

                    :
                return PrinterEditActivity
                        .onItemTypePicked(
                                (PrinterEditActivity) this.target,
                                (ArrayList) this.argument,
                                (TextView) value);
            // Kinds 8 and 9 share the same shape: a TemplateBean target and a String value. They
            // differ only in the activity type in argument and in which save class is called.
            case PRINTER_EDIT_ACTIVITY_ONE

                    :
                return PrinterEditActivity$save$1.onSaveResult(
                        (TemplateBean) this.target,
                        (PrinterEditActivity) this.argument,
                        (String) value);
            case RECEIPT_EDIT_ACTIVITY

                    :
                return ReceiptEditActivity$save$1.onSaveResult(
                        (TemplateBean) this.target,
                        (ReceiptEditActivity) this.argument,
                        (String) value);
            // target is the adapter callback object itself and argument the TemplateBean. The
            // value must be a View.
            case RECEIPT_TEMPLATE_ACTIVITY

                    :
                return ReceiptTemplateActivity$initAdapter$3
                        .onDetailClick((ReceiptTemplateActivity$initAdapter$3) this.target,
                                (TemplateBean) this.argument,
                                (View) value);
            // Returns whatever checkDiscountInput returns for the String value, with the
            // PosCashier in argument.
            case SALE_PROMOTE_ACTIVITY

                    :
                return SalePromoteActivity.checkDiscountInput
                        ((SalePromoteActivity) this.target,
                                (PosCashier) this.argument,
                                (String) value);
            // The value is cast to Integer, not unboxed, so a null index reaches onIndexSelected
            // as null.
            case BLUE_SCAN_TO_DECRE

                    :
                return SalePromoteScreenKt
                        .onIndexSelected
                                ((SalePromoteViewModel) this.target,
                                        (SalePromoteActivity) this.argument,
                                        (Integer) value);
            // ViewModel in target, PendingTakeBean in argument and a List as the value.
            case BLUE_VIP_GET_COUPON

                    :
                return SalePromoteViewModel.onPendingTakeLoaded
                        ((SalePromoteViewModel) this.target,
                                (PendingTakeBean) this.argument,
                                (List) value);
            // Kinds 14 and 15 both call SettingDetailScreenKt with a kotlin.jvm.functions.Function0 argument and a v
            // value. They differ only in the target, q_2 here and a List in kind 15.
            case SETTING_DETAIL_TO_SCAN

                    :
                return SettingDetailScreenKt
                        .stateItems
                                ((q_2) this.target,
                                        (kotlin.jvm.functions.Function0) this.argument,
                                        (v) value);
            case GET_SETTING_DATA

                    :
                return SettingDetailScreenKt
                        .listItems
                                ((List) this.target,
                                        (kotlin.jvm.functions.Function0) this.argument,
                                        (v) value);
            // target is cast to y1.c and the value to l_2, with a Compose MutableState in
            // argument.
            case SHOPCART_ITEMCLSITEM_COMPOS

                    :
                return ShopCartItemClsScreenKt.itemClsItemContent
                        ((y1.c) this.target,
                                (MutableState) this.argument,
                                (l_2) value);
            // ShopCartHelper sits in argument, and the List value is passed to
            // onShopCartItemsLoaded.
            case SHOPCART_HAVE_BLUE_TOOTH

                    :
                return ShopCartViewModel.onShopCartItemsLoaded
                        ((ShopCartViewModel) this.target,
                                (ShopCartHelper) this.argument,
                                (List) value);
            // The value must be a Throwable, and it is passed with the ViewModel target and the
            // String argument.
            case GO_SCAIN

                    :
                return ShopCartViewModel$searchItems$3.onSearchError
                        ((ShopCartViewModel) this.target, (String) this.argument, (Throwable) value);
            // Kinds 19 and 20 both target OrderPickingOrderDetailActivity but take different
            // argument and value types: here an ItemHeader and a Boolean.
            case PICK_SCAN_ORDER

                    :
                return OrderPickingOrderDetailActivity.onCheckPrintResult
                        ((OrderPickingOrderDetailActivity) this.target, (ItemHeader) this.argument, (Boolean) value);
            case SORTORDERDETAILACTIVITY_ITEMSTATUSTYPE:
                // argument is a String and the value a raw HttpResult with no type parameter
                // checked.
                return OrderPickingOrderDetailActivity.onCheckMaxCodeResult(
                        (OrderPickingOrderDetailActivity) this.target,
                        (String) this.argument, (HttpResult) value);
            case ORDERPICKINGVIEWMODEL:
                // The handler gets the MutableLiveData from argument alongside the BaseData1
                // value.
                return OrderPickingViewModel.onPickingDataLoaded(
                        (OrderPickingViewModel) this.target,
                        (MutableLiveData) this.argument,
                        (BaseData1) value);
            // Both target and argument are cast to kotlin.jvm.functions.Function0.
            case SORTORDERLISTRELOAD_STATUSFILTER:
                return SortOrderListActivity.onReloadResult(
                        (kotlin.jvm.functions.Function0) this.target,
                        (kotlin.jvm.functions.Function0) this.argument,
                        (Boolean) value);
            // String argument with a BaseData1 value.
            case SORT_RECHECK_DETAIL_ACT:
                return SortRecheckDetailActivity.onRecheckScanResult(
                        (SortRecheckDetailActivity) this.target, (String) this.argument,
                        (BaseData1) value);
            // Kinds 24 and 25 both go to StockLimitSetActivity with a List value. Kind 24 carries
            // a StockListListResp argument, and kind 25 a String.
            case STOCK_LIMIT_GOODS:
                return StockLimitSetActivity.onSearchItemList(
                        (StockLimitSetActivity) this.target,
                        (StockLimitData.StockListListResp) this.argument,
                        (List) value);
            case STOCK_LIMIT_ACTIVITY:
                return StockLimitSetActivity.onSearchScanResult(
                        (StockLimitSetActivity) this.target,
                        (String) this.argument,
                        (List) value);
            // Same target and value types as the default branch, a Function2 and
            // AttachmentData.Info. Here, though, argument is a Uri and the handler is on the
            // upload activity.
            case ACTIVITY_AOP_UP_LOAD:
                return TodayDeliveryTaskOnUpLoadActivity.onAttachmentUploaded(
                        (Function2) this.target, (Uri) this.argument,
                        (AttachmentData.Info) value);
            // Kind 28 comes before kind 27 in the switch, which has no effect since each label
            // matches a single value. Both take the ViewModel target and a v6.a_2 value.
            case ACTIVITY_TODAY_DELIVERY_TASK_ON_LOAD:
                return TodayDeliveryTaskScreenKt.onTaskResult(
                        (TodayDeliveryTaskViewModel) this.target, (DeliveryTask) this.argument,
                        (v6.a_2) value);
            // Kind 27 carries a DeliveryTaskDetail in argument where kind 28 carries a
            // DeliveryTask.
            case ACTIVITY_TODAY_DELIVERY_TASK_UPLOAD:
                return TodayDeliveryTaskScreenKt.onTaskDetailResult(
                        (TodayDeliveryTaskViewModel) this.target, (DeliveryTaskDetail) this.argument,
                        (v6.a_2) value);
        }


    }
}
