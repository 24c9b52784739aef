/*
 * Implements one Function1 whose behaviour is picked by an integer id fixed at construction, with
 * five captured values kept in generic slots named first to fifth. Callers build it with the
 * general six-argument constructor or with one of two typed constructors that fix id to 5 or 16
 * and put their values into chosen slots. On invoke, the matching branch casts the slots and the
 * argument back to their expected types, so the slot layout used at construction must match the
 * one its branch reads. Most branches forward everything to a named handler and return its result.
 * Branches 0, 1 and 2 and the fallback branch do their own work: a page completion step, drawing a
 * text cursor, filling an input session node, and handing navigation entries to a router.
 */
package androidx.compose.foundation.gestures

import android.graphics.Paint
import android.os.Bundle
import android.widget.ImageView
import androidx.compose.foundation.text.input.internal.i_2
import androidx.compose.foundation.text.input.internal.o
import androidx.compose.foundation.text.n1_2
import androidx.compose.material.i0_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.snapshots.q_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.node.h0_2
import androidx.compose.ui.node.l_2
import androidx.compose.ui.platform.s2_2
import androidx.compose.ui.text.input.a0_2
import callback.BackCallback
import cn.calmebex.yoyocore.YoYoCoreAIContentBean
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.bean.Item
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.net.request.UpDataFreshPrBillPurchaseCalibrateItem
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.ui.dialog.AIResultDeleteAdapter
import com.garsavel.merchantassistant.ui.dialog.AIResultSelectDialog
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.OrderDetailView
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtViewModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor.PriceLevelEditorAty
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor.onBackPressed
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.populateItemList
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighDeliveryQtyDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutDetailViewModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyViewModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.onSpecificationItemClicked
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.onStockManagementToggled
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskDetail
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.uploadTodayDeliveryTask
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.onTabChanged
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.buildFirstListItems
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import geometry.FloatRect
import navigation.NavEntry
import routing.EntryRouter
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round

/**
 * Shared function object for several lambdas; [id] selects which body runs
 * with the five captured values.
 */
class o0_2 : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke; any value outside 0 to 15 falls into the final branch, which
     * expects the layout set by the id-16 constructor.
     */
    @JvmField
    val id: Int
    /**
     * The five slots are untyped and each branch casts them, so a slot holding the wrong type
     * fails with a ClassCastException only when invoke runs, not at construction.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val fifth: Any?

    constructor(
        editorAty: PriceLevelEditorAty,
        viewModel: CustPriceMgmtViewModel,
        levelUnitState: b1_2,
        weightableFlag: b1_2,
        pendingMerchantValue: Ref.ObjectRef<*>
    ) {
        // Fixed to 5 so that invoke reaches the price-level back handler; viewModel goes into
        // third and pendingMerchantValue into second, which is exactly where branch 5 reads them.
        this.id = 5
        this.first = editorAty
        this.third = viewModel
        this.fourth = levelUnitState
        this.fifth = weightableFlag
        this.second = pendingMerchantValue
    }

    /**
     * General form for every other branch: the caller picks id and must place each value in the
     * slot that branch casts.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        id: Int
    ) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        handled: Ref.BooleanRef,
        destinations: ArrayList<*>,
        previousIndex: Ref.IntRef,
        backStackMap: EntryRouter,
        extras: Bundle?
    ) {
        // Id 16 lands in the final else branch of invoke, which reads handled from fifth and the
        // destination list from first, so moving a value to another slot would break that branch.
        this.id = 16
        this.fifth = handled
        this.first = destinations
        this.second = previousIndex
        this.third = backStackMap
        this.fourth = extras
    }

    /**
     * The argument means something different per branch: a Float, a draw scope, an input node, an
     * image view, a button, a BackCallback, a Boolean, a list scope, a Unit, a nullable Int, an
     * a0_2 value or a navigation entry.
     */
    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                val calibrationPendingState = first as p0_2
                val psResult = second as Ref.ObjectRef<n0_2>
                val previousOffset = third as Ref.FloatRef
                val pageConverter = fourth as e1_2
                val changedRef = fifth as Ref.BooleanRef
                val newOffset = p0 as Float

                // Asks p0_2.d for a completed page from the state's e field; a null result changes
                // none of the refs and the branch returns false.
                val completedPage = p0_2.d(calibrationPendingState.e)

                if (completedPage != null) {
                    // Runs only for a non-null page, so this branch never passes null to the
                    // state's e method.
                    calibrationPendingState.e(completedPage)

                    // The merged result replaces psResult.element, so later calls through the same
                    // Ref build on it.
                    val mergedPageState = psResult.element.a(completedPage)
                    psResult.element = mergedPageState
                    // Converts the merged a value in two steps, first with e and then with g, and
                    // the final value becomes the new previousOffset.
                    val newRawOffset = pageConverter.e(mergedPageState.a)
                    val newDeviceOffset = pageConverter.g(newRawOffset)

                    previousOffset.element = newDeviceOffset
                    // changedRef becomes the negation of l0.a applied to the gap between the
                    // converted offset and the Float just passed in.
                    changedRef.element =
                        !l0.a(newDeviceOffset - newOffset)
                }

                // Returns true exactly when a page was completed, whatever changedRef ended up as.
                return completedPage != null
            }
            1 -> {
                val cursorAnimator = first as i_2
                val textOffsetHolder = second as androidx.compose.ui.text.input.t_2
                val textSelectionRange = third as a0_2
                val textLayoutHolder = fourth as androidx.compose.foundation.text.c1_2
                val brush = fifth as y_2?
                val drawScope = p0 as h0_2
                drawScope.a()
                val drawContext = drawScope.a
                val alpha = cursorAnimator.c.r()
                // An alpha of exactly 0 skips the whole drawing, so a fully faded cursor costs no
                // paint setup.
                if (alpha != 0.0f) {
                    // Draw the cursor as a vertical line at the selection start
                    val cursorIndex = (textSelectionRange.b shr 32).toInt()
                    // The raw index from the high 32 bits of the packed range goes through
                    // textOffsetHolder.c before the layout is queried.
                    val transformedIndex = textOffsetHolder.c(cursorIndex)
                    val layoutResult = textLayoutHolder.d()
                    val layout = layoutResult?.a
                    // Without a layout the cursor falls back to an empty rectangle at the origin,
                    // so top and bottom are both 0 and the line has zero length.
                    val rect = if (layout != null) {
                        layout.rectAt(transformedIndex)
                    } else {
                        FloatRect(0f, 0f, 0f, 0f)
                    }
                    // The width is floored and kept at least 1: 2.7 becomes 2, while 0.4 floors to
                    // 0 and is raised to 1.
                    val strokeWidth =
                        floor(drawScope.b0(n1_2.a).toDouble()).toFloat().coerceAtLeast(
                            1f
                        )
                    var xPosition =
                        rect.left + strokeWidth / 2
                    // The canvas width is the float stored as raw bits in the high 32 bits of the
                    // packed size.
                    val maxWidth = Float.fromBits((drawContext.sizeHolder.packed() shr 32).toInt())
                    // Keeps the whole stroke inside the canvas: with width 1 and a 100-pixel
                    // canvas, a left edge at 120 gives 120.5, clamped to 99.5. The lower bound is
                    // applied last, so on a canvas narrower than the stroke the line sits at half
                    // the stroke width.
                    if (xPosition > maxWidth - strokeWidth / 2) {
                        xPosition = maxWidth - strokeWidth / 2
                    }
                    if (xPosition < strokeWidth / 2) {
                        xPosition = strokeWidth / 2
                    }

                    // Aligns the line to the pixel grid: an odd width is centred on a pixel, so
                    // 10.7 becomes 10.5 with width 1, while an even width sits on a pixel
                    // boundary, so 10.7 becomes 11 with width 2.
                    if (strokeWidth.toInt() % 2 == 1) {
                        xPosition = floor(xPosition) + 0.5f
                    } else {
                        xPosition = round(xPosition)
                    }
                    // Packs x into the high 32 bits and the y value into the low 32 bits as raw
                    // float bits; the mask stops sign extension of a negative bit pattern from
                    // overwriting x.
                    val start = (xPosition.toRawBits().toLong() shl 32) or
                        (rect.top.toRawBits().toLong() and 0xffffffffL)
                    val end = (xPosition.toRawBits().toLong() shl 32) or
                        (rect.bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = drawContext.canvas.ops
                    // The paint is created on first use and cached on the draw context, so later
                    // cursor draws reuse the same object.
                    var paint = drawContext.paint
                    if (paint == null) {
                        paint = y_2.g()
                        paint.setStyle(1)
                        drawContext.paint = paint
                    }
                    val nativePaint = paint.target as Paint
                    // With a brush, the brush writes itself into the paint using the alpha and the
                    // canvas size; without one, only the alpha is adjusted.
                    if (brush != null) {
                        brush.j(
                            alpha,
                            drawContext.sizeHolder.packed(),
                            paint
                        )
                    } else {
                        // The native alpha is an integer from 0 to 255, so it is scaled to a
                        // fraction before comparing; 128 gives about 0.502, which differs from 0.5
                        // and so triggers a reset.
                        if (nativePaint.alpha / 255.0f != alpha) {
                            paint.setAlpha(alpha)
                        }
                    }
                    // Each setter from here on is guarded by a comparison with the current value,
                    // so repeated frames skip redundant paint changes; a color filter left on the
                    // cached paint is cleared.
                    if (paint._handle != null) {
                        paint.setColorFilter(null)
                    }
                    if (paint.internalColorCode != 3) {
                        paint.setBlendMode(3)
                    }
                    if (nativePaint.strokeWidth != strokeWidth) {
                        paint.setStrokeWidth(strokeWidth)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.strokeCapCode() != 0) {
                        paint.setStrokeCap(0)
                    }
                    if (paint.strokeJoinCode() != 0) {
                        paint.setStrokeJoin(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.setFilterBitmap(1)
                    }
                    // Draws one line from the top to the bottom of the cursor rectangle at the
                    // same x.
                    canvas.d(start, end, paint)
                }
                return Unit
            }
            2 -> {
                val textSelectionRange = first as a0_2
                val inputSessionHolder = second as androidx.compose.foundation.text.input.internal.b_2
                val textInputConfig = third as androidx.compose.ui.text.input.k_2
                val backCallbackState = fourth as androidx.activity.compose.b_2
                val unaryFunction = fifth as Function1<Any?, Any?>
                val inputSessionNode = p0 as androidx.compose.foundation.text.input.internal.t_2
                // The session must be an o or null; any other type makes the casts below throw.
                val inputSession = inputSessionHolder.a
                // Writes the captured values into the node's fields in place, so the same node
                // object carries the new configuration.
                inputSessionNode.h = textSelectionRange
                inputSessionNode.i = textInputConfig
                inputSessionNode.c_2 = backCallbackState
                inputSessionNode.d = unaryFunction
                // Both e and f become null when there is no session.
                inputSessionNode.e = (inputSession as o?)?.p
                inputSessionNode.f = (inputSession as o?)?.q
                // Looks up the value for c1_2.s through l_2.h with the session; without a session
                // the field is set to null.
                inputSessionNode.g_2 = if (inputSession != null) {
                    l_2.h(inputSession as o, androidx.compose.ui.platform.c1_2.s) as s2_2?
                } else {
                    null
                }
                return Unit
            }
            3 -> {
                val dialog = first as AIResultSelectDialog
                val searchResponse = second as YoYoCoreAIContentBean
                val findGoodsFromAiResultWithDetailRes = third as Item
                val baseViewHolder = fourth as BaseViewHolder
                val adapter = fifth as AIResultDeleteAdapter
                val imageView = p0 as ImageView
                // Forwards the captured dialog, AI response, item, holder and adapter with the
                // clicked image view to the adapter's delete handler and returns its result.
                return AIResultDeleteAdapter.onDeleteClick(dialog,
                    searchResponse,
                    findGoodsFromAiResultWithDetailRes,
                    baseViewHolder,
                    adapter,
                    imageView)
            }
            4 -> {
                val orderDetailView = first as OrderDetailView
                val orderNavigationState = second as OrderNavigationState
                val currentType = third as CreateType
                val navigationEvent = fourth as Function1<Any?, Any?>
                val orderKind = fifth as OrderKind
                val button = p0 as IOrderButton
                // Passes the tapped button after the captured view, navigation state, create type,
                // callback and order kind, and returns the result of navMoreClick unchanged.
                return OrderDetailView.navMoreClick(orderDetailView,
                    orderNavigationState,
                    currentType,
                    navigationEvent,
                    orderKind,
                    button)
            }
            5 -> {
                // Reads the slots in the layout set by the dedicated id-5 constructor, not in the
                // order its parameters are listed.
                val editorAty = first as PriceLevelEditorAty
                val viewModel = third as CustPriceMgmtViewModel
                val levelUnitState = fourth as b1_2
                val weightableFlag = fifth as b1_2
                val pendingMerchantValue = second as Ref.ObjectRef<*>
                val addBack = p0 as BackCallback
                // Delegates the back press, with the registered BackCallback as the last argument.
                return onBackPressed(
                    editorAty,
                    viewModel,
                    levelUnitState,
                    weightableFlag,
                    pendingMerchantValue,
                    addBack
                )
            }
            6 -> {
                val groupLevelBeanList = first as List<*>
                val groupLevelData = second as Function1<Any?, Any?>
                val certificateInfoUpdate = third as Function1<Any?, Any?>
                val updateCertificateItem = fourth as Function1<Any?, Any?>
                val onBack = fifth as Function0<Any?>
                val lazyListScope = p0 as androidx.compose.foundation.lazy.v
                // Calls populateItemList on the captured list with the three callbacks, the back
                // action and the invoke argument.
                return groupLevelBeanList.populateItemList(
                    groupLevelData,
                    certificateInfoUpdate,
                    updateCertificateItem,
                    onBack,
                    lazyListScope
                )
            }
            7 -> {
                val viewModel = first as FreshWeighPurchaseDetailViewModel
                val psDetail = second as UpdateFreashPrBillBranchDetailReq.PsDetail
                val calibrateItem = third as UpDataFreshPrBillPurchaseCalibrateItem
                val dialog = fourth as FreshWeighDeliveryQtyDialog
                val activity = fifth as FreshWeighPurchaseDetailActivity
                val confirmed = p0 as Boolean
                // The Boolean from the quantity dialog is passed on as the last argument, after
                // the captured calibrate item, dialog and activity.
                return FreshWeighPurchaseDetailViewModel.onUnitWeightSaved(
                    viewModel,
                    psDetail,
                    calibrateItem,
                    dialog,
                    activity,
                    confirmed
                )
            }
            8 -> {
                val viewModel = first as FreshWeighPurchaseDetailViewModel
                val psDetail = second as UpdateFreashPrBillBranchDetailReq.PsDetail
                val tareQty = third as String
                val dialog = fourth as FreshWeighDeliveryQtyDialog
                val activity = fifth as FreshWeighPurchaseDetailActivity
                val confirmed = p0 as Boolean
                // Same shape as branch 7, except that the third slot holds the tare quantity as a
                // String instead of a calibrate item.
                return FreshWeighPurchaseDetailViewModel.onUnitTareQtySaved(
                    viewModel,
                    psDetail,
                    tareQty,
                    dialog,
                    activity,
                    confirmed
                )
            }
            9 -> {
                val deliveryOutDetailViewModel = first as GenerateDeliveryOutDetailViewModel
                val psDetailCalibrateQtyList = second as String
                val variableValuesList = third as String
                val isPsorderAfterSettingList = fourth as String
                val modifiedReceiverNameList = fifth as String
                // Branches 9 and 10 take a Unit only to match this function shape. Their
                // real inputs are the four captured strings.
                val applyStatusResult = p0 as Unit
                // Any argument other than Unit fails the cast above; the four strings are passed
                // in slot order, second to fifth.
                return GenerateDeliveryOutDetailViewModel.applyDeliveryOutDetail(deliveryOutDetailViewModel,
                    psDetailCalibrateQtyList,
                    variableValuesList,
                    isPsorderAfterSettingList,
                    modifiedReceiverNameList,
                    applyStatusResult)
            }
            10 -> {
                val generateFreshPurchaseInStorageModel =
                    first as GenerateFreshPurchaseInStorageModel
                val selectedTallyLocationCodes = second as String
                val selectedTagLocationList = third as String
                val bizBillListDtos = fourth as String
                val modifiedReceiverNames = fifth as String
                val applyStatusResult = p0 as Unit
                // Mirrors branch 9 for the in-storage model, passing its four captured strings in
                // slot order.
                return GenerateFreshPurchaseInStorageModel.loadPsorderAfterSetting(generateFreshPurchaseInStorageModel,
                    selectedTallyLocationCodes,
                    selectedTagLocationList,
                    bizBillListDtos,
                    modifiedReceiverNames,
                    applyStatusResult)
            }
            11 -> {
                val stockStatusTitle = first as b1_2
                val item = second as GetPriceMarkupGoodsListResponse
                val host = third as PurchaseGoodsPropertyDetailActivity
                val scope = fourth as kotlinx.coroutines.CoroutineScope
                val drawerState = fifth as i0_2
                val isChecked = p0 as Boolean
                // The toggle value from the argument goes last, after the captured title state,
                // item, host, coroutine scope and drawer state.
                return onStockManagementToggled(
                    stockStatusTitle,
                    item,
                    host,
                    scope,
                    drawerState,
                    isChecked
                )
            }
            12 -> {
                val showSkuSpecDrawer = first as kotlinx.coroutines.CoroutineScope
                val map = second as WeakHashMap<*, *>
                val viewModel = third as PurchaseGoodsPropertyViewModel
                val openSpec = fourth as b1_2
                val uiState = fifth as b1_2
                val specItem = p0 as GetProductSpecificationData
                // Passes the clicked specification item after the captured scope, WeakHashMap,
                // view model and both states.
                return onSpecificationItemClicked(
                    showSkuSpecDrawer,
                    map,
                    viewModel,
                    openSpec,
                    uiState,
                    specItem
                )
            }
            13 -> {
                val shensAssetOrderDetailEntity = first as q_2
                val orderTab: DeliveryTaskDetail = second as DeliveryTaskDetail
                val deliveryTaskDetail = third as Function1<Any?, Any?>
                val verify = fourth as b1_2
                val deliveryDetailStatus = fifth as b1_2
                val value = p0 as a0_2
                // Calls uploadTodayDeliveryTask on the receiver held in first, passing the
                // delivery detail, callback, both states and the a0_2 argument.
                return shensAssetOrderDetailEntity.uploadTodayDeliveryTask(orderTab,
                    deliveryTaskDetail,
                    verify,
                    deliveryDetailStatus,
                    value)
            }
            14 -> {
                // The argument may be null, since it is cast to Int? rather than Int.
                return onTabChanged(
                    first as Ref.IntRef,
                    second as kotlinx.coroutines.CoroutineScope,
                    third as b1_2,
                    fourth as ShelvesInventoryListViewModel,
                    fifth as Ref.BooleanRef,
                    p0 as Int?,
                )
            }
            15 -> {
                val itemList = first as List<*>
                val endCertificateName = second as String
                val originalCertificateName = third as String
                val originCertificateName = fourth as String
                val endCertificateType = fifth as Function1<Any?, Any?>
                val lazyListScope = p0 as androidx.compose.foundation.lazy.v

                // Calls buildFirstListItems on the captured items with the three certificate
                // names, the callback and the invoke argument.
                return itemList.buildFirstListItems(
                    endCertificateName,
                    originalCertificateName,
                    originCertificateName,
                    endCertificateType,
                    lazyListScope
                )
            }
            else -> {
                // Reached for id 16 and for any other id not matched above.
                val handled = fifth as Ref.BooleanRef
                val destinations = first as ArrayList<NavEntry>
                val previousIndex = second as Ref.IntRef
                val backStackMap = third as EntryRouter
                val extras = fourth as Bundle?
                val entry = p0 as NavEntry

                // Sets handled before anything else, so it is true even when the entry is not in
                // the list.
                handled.element = true
                // Hand over the entries from the last consumed position up to this entry
                val index = destinations.indexOf(entry)
                // With destinations A, B, C, D and previousIndex 1, an entry C at index 2 yields B
                // and C and moves previousIndex to 3. An unknown entry yields an empty list and
                // leaves previousIndex unchanged. If the found index lies before previousIndex
                // minus one, subList throws IllegalArgumentException.
                val backStackEntryIdsToPop = if (index != -1) {
                    val newIndex = index + 1
                    // subList returns a view backed by destinations rather than a copy.
                    val backStackEntryIds = destinations.subList(previousIndex.element, newIndex)
                    previousIndex.element = newIndex
                    backStackEntryIds
                } else {
                    emptyList()
                }
                // The router receives the entry's destination, the captured extras (possibly
                // null), the entry itself and the computed entries.
                backStackMap.routeEntry(entry.destination,
                    extras,
                    entry,
                    backStackEntryIdsToPop)

                return Unit
            }
        }
    }
}
