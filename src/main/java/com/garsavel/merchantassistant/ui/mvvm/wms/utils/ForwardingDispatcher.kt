/*
 * Adapts one object to many callback interfaces: target is the real receiver and caseId picks
 * which forwarding branch runs. accept and apply switch on caseId, while every other override
 * ignores it and always forwards to one fixed helper. Each branch casts target, and often the
 * incoming value, with as. The type of target therefore has to match the case chosen at
 * construction, and a mismatch throws ClassCastException on the first call, not when the object is
 * built.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.utils

import accessibility.PerformEvent
import accessibility.PerformListener
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.foundation.j0_2
import androidx.core.view.a0_2
import androidx.core.view.d1_2
import androidx.core.view.d_2
import androidx.core.view.e_2
import androidx.core.view.m2_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.garsavel.merchantassistant.net.httpResult.invokeMapper
import com.garsavel.merchantassistant.net.progress.ProgressDialogHandler
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import com.garsavel.merchantassistant.ui.dialog.DateDialog
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext.invokeCallback
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext.invokeMapper
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighDetailListFunction
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleItemDispatcher
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.DetailCase
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailAty
import com.garsavel.merchantassistant.ui.view.CommonView
import com.garsavel.merchantassistant.ui.view.FunctionDispatcher
import com.garsavel.merchantassistant.ui.view.ItemClickListener2
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.ui.view.cardview.CardViewDispatchFunction
import com.garsavel.merchantassistant.ui.view.cardview.ItemCardView
import com.garsavel.merchantassistant.ui.view.cardview.LadderCardView
import com.garsavel.merchantassistant.ui.view.tabview.TabView
import com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.search.SearchItemsUtil
import com.garsavel.merchantassistant.util.wx.MiniProgramPayUtils
import content.CallbackHolder
import app.input.ContentInfoSource
import geometry.Insets
import inputinfo.CommittedContent
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import sources.StreamSource
import windowinsets.InsetsItem
import windowinsets.InsetsState

// Shared implementation of many small callbacks; caseId selects which one runs.
class ForwardingDispatcher(val target: Any, val caseId: Int) : Consumer<Any?>, Function<Any?, Any?>,
    Predicate<Any?>, DateDialog.CallBack, Callback<Any?>, BaseQuickAdapter.OnItemChildClickListener, a0_2,
    PerformListener, TabView.CheckListener {

    /**
     * Hands content committed by an input method to the edit text held in target. Returns false
     * when the permission request throws. Otherwise it returns true only when d1_2.o returns null
     * for the built payload.
     */
    fun onCommitContent(content: CommittedContent, flags: Int, opts: Bundle?): Boolean {
        val editText = target as AppCompatEditText
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        // The permission step runs only from API level 25 and only when the lowest bit of flags is
        // set. For example, flags 3 qualifies, while flags 2 skips it and opts pass through
        // unchanged.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (content.source as ContentInfoSource).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // Stops before any ClipData is built, so a failed request inserts nothing.
                return false
            }
            // The unwrapped source object travels in the extras under a fixed key and may be null.
            val parcelable = (content.source as ContentInfoSource).unwrap() as Parcelable?
            extras = if (extras == null) {
                // A new or copied bundle receives the extra, so the caller's opts never gains it.
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val source = content.source as ContentInfoSource
        // The payload carries exactly one item, built from the content URI and labelled with the
        // source description.
        val data = ClipData(source.getDescription(), ClipData.Item(source.getContentUri()))
        val builder: d_2
        // From API level 31 CallbackHolder builds the payload. Below that, e_2 gets the same data
        // and the value 2 through its fields, so both paths start alike.
        if (sdkInt >= 31) {
            builder = CallbackHolder(data, 2)
        } else {
            val impl = e_2(0)
            builder = impl
            impl.b = data
            impl.c = 2
        }
        // Link URI and extras go to whichever builder was chosen; extras is still opts itself when
        // the permission step was skipped.
        builder.a(source.getLinkUri())
        builder.setExtras(extras)
        return d1_2.o(editText, builder.build()) == null
    }

    /**
     * Seven ids have their own branch. Every other id, including those that apply uses, goes to
     * SearchItemsUtil with target cast to CardViewDispatchFunction.
     */
    override fun accept(o: Any?) {
        when (caseId) {
            0 -> WmsPrintUtil.acceptPrintStep(target as PrintStepConsumer, o)
            4 -> WmsPrintUtil.acceptPrintResult(target as PrintStepConsumer, o)
            10 -> ScanGoodsView.acceptWithAnimation(target as androidx.compose.animation.core.a_2, o)
            11 -> ScanGoodsView.acceptWithListener(target as ItemClickListener2, o)
            14 -> (target as FunctionDispatcher).invoke(o)
            // The tick value must be a Long or null.
            23 -> ProgressDialogHandler.onTimerTick(target as ProgressDialogHandler, o as Long?)
            25 -> invokeCallback(target as CardViewDispatchFunction, o)
            else -> SearchItemsUtil.acceptSearchResult(target as CardViewDispatchFunction, o)
        }
    }

    /**
     * Cases 15 and 17 run identical code. Any id not listed goes to the invokeMapper overload that
     * takes FreshWeighDetailListFunction.
     */
    override fun apply(o: Any?): Any? {
        return when (caseId) {
            1 -> WmsPrintUtil.mapPrintStep(target as PrintStepMapper, o)
            2 -> WmsPrintUtil.mapPrintResult(target as PrintStepMapper, o)
            3 -> WmsPrintUtil.transformPrintStep(target as PrintStepTransformer, o)
            5 -> WmsProcurementStorageDetailAty.mapStorageDetail(target as DetailCase, o)
            7 -> WmsProcurementStorageDetailAty.mapStorageItems(target as DetailCase, o)
            8 -> WmsProcurementStorageDetailAty.mapStorageOrder(target as DetailCase, o)
            15 -> {
                val dispatcher = target as FunctionDispatcher
                dispatcher.invoke(o) as StreamSource?
            }
            16 -> {
                val mapper = target as j0_2
                // The mapped result must be a String or null, or the cast fails.
                mapper.invoke(o) as String?
            }
            17 -> {
                val dispatcher = target as FunctionDispatcher
                dispatcher.invoke(o) as StreamSource?
            }
            18 -> MiniProgramPayUtils.applyPayResult(target as FunctionDispatcher, o)
            // The overload is resolved by the static type of the cast target, which picks between
            // the two imported invokeMapper functions.
            21 -> invokeMapper(target as FunctionDispatcher, o)
            else -> invokeMapper(target as FreshWeighDetailListFunction, o)
        }
    }

    /**
     * Both strings pass through unchanged. The cast cannot check the function's parameter types at
     * runtime, because they are erased.
     */
    override fun back(first: String?, second: String?) {
        @Suppress("UNCHECKED_CAST")
        CommonView.onDateSelected(target as (String?, String?) -> Unit, first, second)
    }

    /**
     * o must be a DetailBean or null; the helper takes the bean first and the card view second.
     */
    override fun callBack(o: Any?) {
        val cardView = target as ItemCardView
        ItemCardView.onDetailCallBack(o as DetailBean?, cardView)
    }

    /**
     * Combines impl.g and impl.h for the values 519 and 64 with Insets.max and keeps the results
     * in the shared InsetsState.
     */
    override fun onApplyWindowInsets(view: View, insets: m2_2): m2_2 {
        val state = target as InsetsState
        val items = state.items
        val impl = insets.a
        val visible = Insets.max(impl.g(519), impl.g(64))
        val ignoringVisibility = Insets.max(impl.h(519), impl.h(64))
        // The state fields change only when either combined value differs, so repeated identical
        // insets leave state and items untouched.
        if (visible != state.insets || ignoringVisibility != state.insetsIgnoringVisibility) {
            state.insets = visible
            state.insetsIgnoringVisibility = ignoringVisibility
            for (i in items.size - 1 downTo 0) {
                val entries = (items[i] as InsetsItem).entries
                val last = entries.size - 1
                if (last >= 0) {
                    throw AdapterHelpers.entryError(last, entries)
                }
            }
        }
        // The same insets object is returned, so nothing is consumed here.
        return insets
    }

    override fun onCheckListener(view: TabView) {
        TabViewLayout.onTabChecked(target as TabViewLayout, view)
    }

    /**
     * Adapter, view and position are passed unchanged, nulls included.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        LadderCardView.onLadderItemChildClick(target as LadderCardView, adapter, view, position)
    }

    /**
     * view and arguments are ignored; the result is whatever handleView.c() returns.
     */
    override fun perform(view: View, arguments: PerformEvent?): Boolean {
        val handleView = target as BottomSheetDragHandleView
        val m = BottomSheetDragHandleView.m
        return handleView.c()
    }

    /**
     * caseId is ignored here, so every instance used as a Predicate runs this same filter.
     */
    override fun test(o: Any?): Boolean {
        return WmsProcurementStorageDetailAty.filterAssembleItem(target as ShelvesOutAssembleItemDispatcher, o)
    }
}
