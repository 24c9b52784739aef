/*
 * Routes a one-argument callback to one of many handler functions, choosing the target by the
 * integer kind fixed at construction. Each instance carries two captured values, first and second.
 * These are cast to whatever the chosen handler expects and passed along with the runtime
 * argument. Handlers differ in parameter order, so every creation site for a kind must supply
 * values of exactly the types that branch casts to. Kinds 0 to 19 return the handler's own result.
 * Kind 20 adjusts navigation options in place, and any other kind removes a pending runnable, both
 * returning Unit.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.compose.foundation.lazy.v
import androidx.compose.foundation.text.z0_2
import androidx.compose.ui.platform.m2_2
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.WholesaleGoods
import com.garsavel.merchantassistant.ui.mvvm.entity.UserManagerInfo
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyActivity
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.onRestockItemSelected
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.openDetailPage
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.listItemsAction
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.filterBOrderItems
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleItemActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleItemViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.onKeyboardAction
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.onShelfSelectResult
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.printLabelFromItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.resetAndReloadDetail
import com.garsavel.merchantassistant.ui.view.FunctionDispatcher
import com.garsavel.merchantassistant.ui.view.cardview.CardItem
import com.garsavel.merchantassistant.ui.view.cardview.MultipleCardLayout
import com.garsavel.merchantassistant.util.FreshScaleCodePrintUtils
import com.garsavel.merchantassistant.util.ScanUtils
import dispatch.HandlerHost
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import graphs.DestinationHierarchy
import kotlin.jvm.internal.Ref
import navigation.BasicSettingSwitchListener
import navigation.DiscountActionHandler
import navigation.SeriesOnePrinterFactory

/**
 * 回调调度器：按 kind 将单参数回调分派给对应的处理方法，
 * first/second 为创建时捕获的两个参数。
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * The text goes into first and the activity into second, which matches kinds 0, 1 and 15: they
     * read first as a String and second as an activity. For example, CallbackDispatcher(activity,
     * "name", 1) produces kind 1 with first equal to "name".
     */
    constructor(activity: BaseActivity, text: String, kind: Int) : this(kind, text, activity)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Any kind outside 0..20, negative values included, falls through to the else branch
        // rather than failing.
        when (kind) {
            0 -> return SelectOperTypeActivity.onOperTypeDataChanged(
                first as String,
                second as SelectOperTypeActivity,
                argument as BaseData1<*>
            )

            // The activity sits in second but is passed as the handler's first parameter, so the
            // two captured values are swapped relative to the handler signature.
            1 -> return UserEditorActivity.handleTextView(
                second as UserEditorActivity,
                first as String,
                argument as TextView
            )

            2 -> return `UserManagerActivity$initAdapter$1`.onChildClick(
                first as UserManagerActivity,
                second as UserManagerInfo,
                argument as View
            )

            3 -> return WholeSaleOrderDetailAty.callAddNewItem(
                first as WholeSaleOrderDetailAty,
                second as DetailBean,
                argument as DetailBean
            )

            // Only the List itself is type-checked at runtime. Its elements are cast unchecked, so
            // a list holding something other than DetailBean fails later, inside the handler, not
            // at this cast.
            4 -> return WholesaleClassifyActivity.onOtherPackageLoaded(
                first as WholesaleClassifyActivity,
                second as com.garsavel.merchantassistant.net.response.WholesaleGoods,
                argument as List<com.garsavel.merchantassistant.net.response.DetailBean>
            )

            5 -> return WholesaleClassifyViewModel.applyStatusChange(
                first as Function0<Any?>,
                second as WholesaleClassifyViewModel,
                argument as Boolean
            )

            6 -> return onRestockItemSelected(
                first as RestockViewModel,
                second as BaseActivity,
                argument as QueryReplenishItemListResponse
            )

            7 -> return ShelfInventoryQueryAty.addNewItemFromSearch(
                first as ShelfInventoryQueryAty,
                second as DetailBean,
                argument as DetailBean
            )

            8 -> return openDetailPage(
                first as ShelvesInventoryListAty,
                second as ShelvesInventoryListViewModel,
                argument as ShelvesInventoryMaster
            )

            9 -> return listItemsAction(
                first as List<*>,
                second as ShelvesInventoryBatchAty,
                argument as v
            )

            // Ref.BooleanRef is a mutable box captured from the creating scope. Whatever the
            // handler writes to it is seen by the code that built this dispatcher, and the
            // reverse.
            10 -> return ShelvesInventoryDetailAty.applyLocationUpdate(
                first as ShelvesInventoryDetailAty,
                second as Ref.BooleanRef,
                argument as String
            )

            11 -> return filterBOrderItems(
                first as BOrderSelectedViewModel,
                second as androidx.paging.compose.b_2,
                argument as String
            )

            12 -> return onShelfSelectResult(
                first as ShelvesOutAssembleItemViewModel,
                second as ShelvesOutAssembleItemActivity,
                argument as Boolean
            )

            13 -> return onKeyboardAction(
                first as m2_2,
                second as Function0<Any?>,
                argument as z0_2
            )

            14 -> return printLabelFromItem(
                first as ShelvesOutGoodsViewModel,
                second as ShelvesOutGoodsAty,
                argument as ShelvesOutData.Detail
            )

            // As with kind 1, second holds the activity and first holds the String, and the
            // handler takes the activity first.
            15 -> return ShelvesOutDetailAty.onAssembleCodeResult(
                second as ShelvesOutDetailAty,
                first as String,
                argument as String
            )

            16 -> return resetAndReloadDetail(
                first as ShelvesOutDetailViewModel,
                second as ShelvesOutData.Detail,
                argument as String
            )

            17 -> return MultipleCardLayout.updateGoodsItemLimit(
                first as MultipleCardLayout,
                second as CardItem,
                argument as List<*>
            )

            18 -> return FreshScaleCodePrintUtils.handleUsbPrinterConnected(
                first as Bitmap,
                second as FreshScaleCodePrintUtils.LabelPrintDelegate,
                argument as Boolean
            )

            19 -> return ScanUtils.postNewLandResult(
                first as ScanUtils,
                second as ScanUtils.OnScanResultListener,
                argument as String
            )

            20 -> {
                // 导航选项：动画置零；若当前目的地的父级不在该图的层级中，则记录起始目的地并置位标志
                val printer = first as SeriesOnePrinterFactory
                val scanGunFun = second as NavController
                val navImpl = scanGunFun.b
                val result = argument as DiscountActionHandler
                val anim = result.anim
                // Both animation values are zeroed before any check, so they stay zeroed even when
                // the early return below is taken.
                anim.enter = 0
                anim.exit = 0
                // If the first value is not a BasicSettingSwitchListener, only the animation reset
                // happens, and plateType and isEscFlag are left as they were.
                if (printer is BasicSettingSwitchListener) {
                    // The first destination equal to the current destination's parent ends the
                    // callback with plateType and isEscFlag untouched. When there is no current
                    // destination, each entry is compared against null.
                    for (destination in DestinationHierarchy.of(printer)) {
                        if (destination == navImpl.currentDestination()?.parent) {
                            return Unit
                        }
                    }
                    // The value computed from the navigation graph is cast to
                    // SeriesOnePrinterFactory before its info.id is read. Any other result type
                    // throws here, before isEscFlag is set.
                    result.plateType = (kotlin.sequences.a_2.E(
                        kotlin.sequences.a_2.D(FunctionDispatcher(18), navImpl.graph())
                    ) as SeriesOnePrinterFactory).info.id
                    // This flag is set only on the same path as plateType, so the two change
                    // together or not at all.
                    result.isEscFlag = true
                }
                return Unit
            }

            else -> {
                val handler = first as HandlerHost
                val runnable = second as androidx.compose.ui.contentcapture.b_2
                // The cast is to a nullable Throwable, so a null argument passes this branch
                // without throwing.
                val cause = argument as Throwable?
                handler.handler.removeCallbacks(runnable)
                return Unit
            }
        }
    }

}
